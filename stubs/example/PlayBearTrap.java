// Stand-in for the game: loads the mod as Forge would and plays a few moments of a world with a bear trap.
package example;

import com.elvitia.beartrapmod.BearTrapMod;
import com.elvitia.beartrapmod.entity.*;
import com.elvitia.beartrapmod.item.ModItems;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

public final class PlayBearTrap {
    private PlayBearTrap() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void main(String[] args) throws Exception {
        ModLoader.load(BearTrapMod.class, Dist.CLIENT);
        for (ResourceKey<?> key : Registry.keys()) {
            System.out.println("registered in " + key.location() + ": " + Registry.of((ResourceKey) key).keySet());
        }
        System.out.println("client renderer for the trap: " + EntityRenderers.PROVIDERS.get(ModEntities.BEAR_TRAP.get()).create(null).getClass().getSimpleName());
        // Reads and writes the config under run/serverconfig relative to the working directory,
        // not under a world's serverconfig folder as the game does.
        ModLoader.loadServerConfigs(Path.of("run", "serverconfig"));
        System.out.println("server config loaded from run/serverconfig/beartrapmod-server.toml");

        MinecraftServer server = new MinecraftServer();
        Level level = new Level(false, server);
        level.m_46597_(new BlockPos(0, 63, 0), Blocks.STONE.m_49966_());
        ServerPlayer player = new ServerPlayer(server, level);
        server.m_6846_().add(player);
        player.m_6034_(0.5D, 64.0D, -1.5D);
        player.m_146926_(45.0F);
        ItemStack stack = new ItemStack(ModItems.BEAR_TRAP.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        System.out.println("player uses an iron bear trap on the stone floor: "
                + stack.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).getResult() + ", " + stack.m_41613_() + " left");
        ElviTiaEntity trap = level.m_6443_(ElviTiaEntity.class, new AABB(-1, 60, -1, 2, 70, 2), e -> true).get(0);
        System.out.printf("trap at (%.1f, %.1f, %.1f), %s, open %s%n", trap.m_20185_(), trap.m_20186_(), trap.m_20189_(), trap.getMaterial(), trap.isOpen());
        System.out.println("open after " + tickUntil(level, trap::isOpen) + " ticks");

        Zombie zombie = EntityType.ZOMBIE.m_20615_(level);
        zombie.m_6034_(trap.m_20185_(), trap.m_20186_(), trap.m_20189_());
        level.m_7967_(zombie);
        int waited = tickUntil(level, () -> !trap.isOpen());
        System.out.println("a zombie steps on it and is caught after the " + waited + "-tick trigger cooldown: trap open " + trap.isOpen()
                + ", zombie health " + zombie.m_21223_());
        int held = tickUntil(level, () -> zombie.m_21023_(MobEffects.f_19597_));
        MobEffectInstance slowness = zombie.m_21124_(MobEffects.f_19597_);
        System.out.println("released after " + held + " ticks with Slowness " + (slowness.m_19564_() + 1) + " for " + slowness.m_19557_() + " ticks");
        System.out.println("owner's advancement beartrapmod:mob_caught done: " + player.m_8960_().m_135996_(
                server.m_129889_().m_136041_(new ResourceLocation("beartrapmod", "mob_caught"))).m_8193_());
    }

    /**
     * Gives up after 100 ticks even if done never becomes true, so a printed count of 100 can mean
     * the wait ran out.
     */
    private static int tickUntil(Level level, BooleanSupplier done) {
        int ticks = 0;
        while (!done.getAsBoolean() && ticks < 100) {
            level.tick();
            ticks++;
        }
        return ticks;
    }
}
