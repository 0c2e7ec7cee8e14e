// Stand-in for Forge 1.20.1's server console (net.minecraftforge.server.console): the host that loads the mods, runs a level and reads console lines.
package net.minecraftforge.server.console;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;

import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A single-player game without a screen: loads the mods (for the in-process client unless started
 * with --server), starts a server level, posts RegisterCommandsEvent with its command dispatcher and
 * runs console lines (see {@link #run}). Its lines, and the chat and action-bar text players get,
 * go to standard output.
 *
 * <p>Run: {@code java -javaagent:<mixin agent> -cp <stubs>:<mod>:<libs>
 * net.minecraftforge.server.console.ServerConsole [--client|--server] [--gameDir DIR] < lines.txt}
 */
public class ServerConsole {
    private final boolean client;
    private final ServerLevel level = new ServerLevel(0L);
    /** The in-process client, built after the mods load; null with --server. */
    private final InProcessClient inProcess;
    private final Commands commands = new Commands();
    private final Map<String, ServerPlayer> players = new LinkedHashMap<>();

    /** A console line that cannot be run; printed as an error line. */
    private static final class LineError extends RuntimeException {
        LineError(String message) {
            super(message);
        }
    }

    public ServerConsole(boolean client, Path gameDir) {
        this.client = client;
        ModLoader.load(client ? Dist.CLIENT : Dist.DEDICATED_SERVER, gameDir);
        inProcess = client ? new InProcessClient(level) : null;
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.m_82094_()));
    }

    public static void main(String[] args) throws IOException {
        // Before the first logger exists, so slf4j-simple logs to standard output with the rest.
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        boolean client = true;
        Path gameDir = Paths.get(".");
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--client" -> client = true;
                case "--server" -> client = false;
                case "--gameDir" -> gameDir = Paths.get(args[++i]);
                default -> throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        ServerConsole console = new ServerConsole(client, gameDir);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) console.run(line);
    }

    public ServerLevel level() {
        return level;
    }

    public ServerPlayer player(String name) {
        return players.get(name);
    }

    private static void print(String line) {
        System.out.println(line);
    }

    /**
     * Runs one console line: {@code join NAME X Y Z}, {@code summon TYPE X Y Z [NBT]},
     * {@code as NAME COMMAND...}, {@code use NAME ITEM [X Y Z]}, {@code attack NAME ITEM ENTITY},
     * {@code hit ATTACKER TARGET}, {@code tick N}, {@code status}, {@code blocks X1 Y1 Z1 X2 Y2 Z2}, {@code packets}, {@code frame}. Blank lines
     * and lines starting with # are skipped; a line that cannot be run prints an ERROR line. An
     * exception from the game itself is not caught: like a server crash, it ends the run.
     */
    public void run(String line) {
        String[] w = line.trim().split("\\s+");
        if (line.isBlank() || w[0].startsWith("#")) return;
        print("> " + line.trim());
        try {
            switch (w[0]) {
                case "join" -> join(w[1], vec(w, 2));
                case "summon" -> summon(w[1], vec(w, 2), w.length > 5 ? nbt(line.trim().split("\\s+", 6)[5]) : null);
                case "as" -> command(player(w[1], true), line.trim().split("\\s+", 3)[2]);
                case "use" -> use(player(w[1], true), item(w[2]), w.length > 3 ? pos(w, 3) : null);
                case "attack" -> attack(player(w[1], true), item(w[2]), Integer.parseInt(w[3]));
                case "hit" -> hit(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
                case "tick" -> tick(Integer.parseInt(w[1]));
                case "status" -> status();
                case "blocks" -> blocks(pos(w, 1), pos(w, 4));
                case "packets" -> print("Packets handled on the client: " + SimpleChannel.deliveredCounts());
                case "frame" -> frame();
                default -> throw new LineError("Unknown console command: " + w[0]);
            }
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
            print("ERROR: Incomplete or malformed line: " + line.trim());
        } catch (LineError e) {
            print("ERROR: " + e.getMessage());
        }
    }

    private static Vec3 vec(String[] w, int at) {
        return new Vec3(Double.parseDouble(w[at]), Double.parseDouble(w[at + 1]), Double.parseDouble(w[at + 2]));
    }

    /** A flat SNBT compound of flags, e.g. {ChallengeMode:1b} (1b, 0b, true or false). */
    private static CompoundTag nbt(String text) {
        if (!text.matches("\\{(\\w+:(1b|0b|true|false),?)+}")) throw new LineError("Malformed or unsupported NBT: " + text);
        CompoundTag tag = new CompoundTag();
        for (String pair : text.substring(1, text.length() - 1).split(",")) {
            String[] kv = pair.split(":");
            tag.m_128379_(kv[0], kv[1].equals("1b") || kv[1].equals("true"));
        }
        return tag;
    }

    private static BlockPos pos(String[] w, int at) {
        return new BlockPos(Integer.parseInt(w[at]), Integer.parseInt(w[at + 1]), Integer.parseInt(w[at + 2]));
    }

    private ServerPlayer player(String name, boolean required) {
        ServerPlayer player = players.get(name);
        if (player == null && required) throw new LineError("No player named " + name);
        return player;
    }

    private static Item item(String id) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) throw new LineError("Unknown item: " + id);
        return item;
    }

    private static String name(Entity entity) {
        return entity.m_7755_().getString();
    }

    /**
     * An operator joins at that position. The first player to join while the client runs is the
     * one the in-process client plays as: its connection carries messages to that client.
     */
    private void join(String name, Vec3 pos) {
        if (players.containsKey(name)) throw new LineError(name + " is already in the game");
        boolean local = client && players.isEmpty();
        ServerPlayer player = new ServerPlayer(level, name);
        new ServerGamePacketListenerImpl(new Connection(local), player);
        player.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, 0.0F, 0.0F);
        players.put(name, player);
        level.m_7967_(player);
        if (local) inProcess.join(player);
        print(name + " joined the game");
    }

    /** Vanilla's summon: creates the type by its id, loads the NBT when given, and places it at that position. */
    private void summon(String id, Vec3 pos, CompoundTag nbt) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id));
        if (type == null) throw new LineError("Can't find element '" + id + "' of type 'minecraft:entity_type'");
        if (!type.m_20654_()) throw new LineError("Can't summon entity of type " + id);
        Entity entity = type.m_20615_(level);
        if (nbt != null) entity.m_20258_(nbt);
        entity.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, 0.0F, 0.0F);
        level.m_7967_(entity);
        print("Summoned new " + name(entity) + " (id " + entity.m_19879_() + ")");
    }

    /**
     * Runs a chat command as that player, an operator (level 4). Feedback and errors go to the
     * player's chat, as vanilla sends them.
     */
    private void command(ServerPlayer player, String command) {
        CommandSourceStack source = new CommandSourceStack(c -> player.m_5661_(c, false), level, player.m_20182_(), 4, player);
        String line = command.startsWith("/") ? command.substring(1) : command;
        try {
            commands.m_82094_().execute(line, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getMessage()));
            source.m_81352_(Component.m_237113_((line.length() > 10 ? "..." + line.substring(line.length() - 10) : line) + "<--[HERE]"));
        } catch (RuntimeException e) {
            e.printStackTrace();
            source.m_81352_(Component.m_237113_("An unexpected error occurred trying to execute that command"));
        }
    }

    /** The player right-clicks with the item in the main hand: on the top face of the block at pos, or in the air. */
    private void use(ServerPlayer player, Item item, BlockPos pos) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        if (player.m_36335_().m_41519_(item)) {
            print(item + " is cooling down");
            return;
        }
        InteractionResult result;
        if (pos != null) {
            Vec3 top = new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5);
            result = item.m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(top, Direction.UP, pos, false)));
        } else {
            result = item.m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_();
        }
        print(name(player) + " used " + item + ": " + result);
    }

    /** The player, holding the item, attacks the entity with that id. */
    private void attack(ServerPlayer player, Item item, int entityId) {
        Entity target = entity(entityId);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        String before = health(target);
        player.m_5706_(target);
        print(name(player) + " attacked " + entityId + " with " + item + ": health " + before + " -> " + health(target));
    }

    /** The attacking mob hits the target once, as its melee does (doHurtTarget). */
    private void hit(int attackerId, int targetId) {
        if (!(entity(attackerId) instanceof Mob attacker)) throw new LineError("Entity " + attackerId + " is not a mob");
        Entity target = entity(targetId);
        String before = health(target);
        attacker.m_7327_(target);
        print(name(attacker) + " hit " + targetId + ": health " + before + " -> " + health(target));
    }

    private Entity entity(int id) {
        Entity entity = level.m_6815_(id);
        if (entity == null) throw new LineError("No entity with id " + id);
        return entity;
    }

    private static String health(Entity entity) {
        return entity instanceof LivingEntity living ? living.m_21223_() + "/" + living.m_21233_() : "-";
    }

    /** A living entity's effects, as " [effect x level, Duration: ticks; ...]"; empty when it has none. */
    private static String effects(Entity entity) {
        if (!(entity instanceof LivingEntity living) || living.m_21220_().isEmpty()) return "";
        StringJoiner joined = new StringJoiner("; ", " [", "]");
        for (MobEffectInstance effect : living.m_21220_()) joined.add(effect.toString());
        return joined.toString();
    }

    /** The immortal's stage and katana, then the synced values a mod added to the entity (" berserk=true"). */
    private static String state(Entity entity) {
        StringBuilder out = new StringBuilder();
        if (entity instanceof EntityImmortalBoss boss) out.append(" stage ").append(boss.getStage().id).append(boss.isHoldKatana() ? " katana" : "");
        entity.m_20088_().addedValues().forEach((name, value) -> out.append(' ').append(name).append('=').append(value));
        return out.toString();
    }

    /** N server ticks, each inside ServerTickEvent START and END, each followed by a client tick (and its frame) when the client runs. */
    private void tick(int n) {
        for (int i = 0; i < n; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
            level.m_8793_(() -> true);
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
            if (client) inProcess.tick();
        }
        print("Ticked " + n + " (game time " + level.m_46467_() + ")");
    }

    /**
     * The in-process client draws one frame and prints what each entity renderer, layer and
     * render-stage listener drew (vertices per render type), the sky, the boss bars and the particles
     * added on the client since the last frame shown; answers the counts.
     */
    public Map<String, Map<String, Integer>> frame() {
        if (inProcess == null) throw new LineError("No client runs here (started with --server)");
        if (!inProcess.playing()) throw new LineError("No player has joined, so the client has no level to draw");
        return inProcess.frame(ServerConsole::print);
    }

    /** Each entity: id, type id, position, health / max health and effects for living ones, and its state (see state). */
    private void status() {
        for (Entity e : level.m_8583_()) {
            print(String.format("%d %s %.2f %.2f %.2f %s%s%s", e.m_19879_(), ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()),
                    e.m_20185_(), e.m_20186_(), e.m_20189_(), health(e), effects(e), state(e)));
        }
    }

    /** The count of each block type id in the box between the two corners. */
    private void blocks(BlockPos a, BlockPos b) {
        Map<String, Integer> counts = new TreeMap<>();
        for (int x = Math.min(a.m_123341_(), b.m_123341_()); x <= Math.max(a.m_123341_(), b.m_123341_()); x++) {
            for (int y = Math.min(a.m_123342_(), b.m_123342_()); y <= Math.max(a.m_123342_(), b.m_123342_()); y++) {
                for (int z = Math.min(a.m_123343_(), b.m_123343_()); z <= Math.max(a.m_123343_(), b.m_123343_()); z++) {
                    Block block = level.m_8055_(new BlockPos(x, y, z)).m_60734_();
                    counts.merge(String.valueOf(ForgeRegistries.BLOCKS.getKey(block)), 1, Integer::sum);
                }
            }
        }
        counts.forEach((id, n) -> print(id + " " + n));
    }
}
