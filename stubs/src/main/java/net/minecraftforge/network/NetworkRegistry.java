// Stand-in for Forge 1.20.1's net.minecraftforge.network.NetworkRegistry.
package net.minecraftforge.network;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    private static final Set<ResourceLocation> CHANNELS = new HashSet<>();

    public static class ChannelBuilder {
        private final ResourceLocation name;
        private Supplier<String> version;
        private Predicate<String> clientAccepts;
        private Predicate<String> serverAccepts;

        private ChannelBuilder(ResourceLocation name) {
            this.name = name;
        }

        public static ChannelBuilder named(ResourceLocation name) {
            return new ChannelBuilder(name);
        }

        public ChannelBuilder networkProtocolVersion(Supplier<String> version) {
            this.version = version;
            return this;
        }

        public ChannelBuilder clientAcceptedVersions(Predicate<String> accepts) {
            this.clientAccepts = accepts;
            return this;
        }

        public ChannelBuilder serverAcceptedVersions(Predicate<String> accepts) {
            this.serverAccepts = accepts;
            return this;
        }

        /**
         * Client and server of a single-player game run this same build, so each side must accept
         * this build's version or the client could never connect.
         */
        public SimpleChannel simpleChannel() {
            synchronized (CHANNELS) {
                if (!CHANNELS.add(name)) throw new IllegalArgumentException("Network channel " + name + " already registered.");
            }
            String v = version.get();
            // Testing the version against both predicates when the channel is built happens only
            // in this stub; Forge builds the channel without this check and compares versions
            // during the connection handshake.
            if (!clientAccepts.test(v) || !serverAccepts.test(v)) {
                throw new IllegalStateException("Channel " + name + " does not accept its own version " + v);
            }
            return new SimpleChannel(name);
        }
    }
}
