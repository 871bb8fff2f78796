/*
 * Shared fixture for the mod's tests. A static block loads the mod once, as a client would. Each
 * test instance gets a new server, level and online owner, and before each test the server configs
 * are loaded from a fresh temporary folder and stone is set at (0, 63, 0). The helpers build on
 * each other: place holds an item and uses it, and armed places an iron trap and ticks past its
 * cooldown.
 */
package com.elvitia.beartrapmod;

import com.elvitia.beartrapmod.entity.ElviTiaEntity;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Loads the mod once as the game does, then gives each test a fresh world with a stone block and an online owner. */
abstract class GameTest {
    static {
        try {
            ModLoader.load(BearTrapMod.class, Dist.CLIENT);
        } catch (ReflectiveOperationException e) {
            // Wrapping the load failure makes every class extending this one fail to initialise
            // instead of running against an unloaded mod.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Search box for traps() and clear(); it spans x and z from -9 to 9 and y from 0 to 99,
     * covering the stone at y 63 and the player at y 64.
     */
    static final AABB WORLD = new AABB(-9, 0, -9, 9, 99, 9);

    @TempDir
    Path serverConfig;
    final MinecraftServer server = new MinecraftServer();
    final Level level = new Level(false, server);
    /**
     * Field initialisers run before loadWorld, so the owner is already in the level when the
     * configs load and the stone is set.
     */
    final ServerPlayer owner = join();

    @BeforeEach
    void loadWorld() throws Exception {
        ModLoader.loadServerConfigs(serverConfig);
        level.m_46597_(new BlockPos(0, 63, 0), Blocks.STONE.m_49966_());
    }

    /** An online player looking down at the stone block. */
    ServerPlayer join() {
        ServerPlayer player = new ServerPlayer(server, level);
        server.m_6846_().add(player);
        level.m_7967_(player);
        player.m_6034_(0.5D, 64.0D, -1.5D);
        // From z -1.5 at y 64, a 45 degree downward look reaches the top face of the stone at (0,
        // 63, 0), which is where a used trap lands.
        player.m_146926_(45.0F);
        return player;
    }

    ItemStack hold(ServerPlayer player, Item item) {
        ItemStack stack = new ItemStack(item);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    InteractionResult use(Player player, Level world) {
        return player.m_21120_(InteractionHand.MAIN_HAND).m_41720_().m_7203_(world, player, InteractionHand.MAIN_HAND).getResult();
    }

    ElviTiaEntity place(Item item) {
        hold(owner, item);
        use(owner, level);
        return traps().get(0);
    }

    /** A placed iron trap, open and past its trigger cooldown. */
    ElviTiaEntity armed() {
        ElviTiaEntity trap = place(com.elvitia.beartrapmod.item.ModItems.BEAR_TRAP.get());
        tick(30);
        return trap;
    }

    void clear() {
        level.m_6443_(Entity.class, WORLD, entity -> entity != owner).forEach(Entity::m_146870_);
    }

    List<ElviTiaEntity> traps() {
        return level.m_6443_(ElviTiaEntity.class, WORLD, trap -> true);
    }

    <T extends Entity> T onTrap(ElviTiaEntity trap, T entity) {
        entity.m_6034_(trap.m_20185_(), trap.m_20186_(), trap.m_20189_());
        level.m_7967_(entity);
        return entity;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }
}
