// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.state.BlockBehaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

/** What a block is made of: hardness, blast resistance, collision, colour and sound. */
public abstract class BlockBehaviour {
    /** explosionResistance */
    protected final float f_60444_;
    /** properties */
    protected final Properties f_60439_;

    protected BlockBehaviour(Properties properties) {
        this.f_60439_ = properties;
        this.f_60444_ = properties.explosionResistance;
    }

    /** defaultDestroyTime: the hardness, negative when unbreakable. */
    public float m_155943_() {
        return f_60439_.destroyTime;
    }

    /** Whether entities collide with the block. */
    public boolean hasCollision() {
        return f_60439_.hasCollision;
    }

    /** The block settings, built fluently. */
    public static class Properties {
        float destroyTime;
        float explosionResistance;
        boolean hasCollision = true;
        MapColor mapColor;
        SoundType soundType;

        /** of */
        public static Properties m_284310_() {
            return new Properties();
        }

        /** mapColor */
        public Properties m_284180_(MapColor color) {
            this.mapColor = color;
            return this;
        }

        /** sound */
        public Properties m_60918_(SoundType sound) {
            this.soundType = sound;
            return this;
        }

        /** strength(destroyTime, explosionResistance) */
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        /** noCollission */
        public Properties m_60910_() {
            this.hasCollision = false;
            return this;
        }
    }
}
