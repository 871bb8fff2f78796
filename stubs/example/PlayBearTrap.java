// Stand-in for the game: loads the mod as Forge would and plays a few moments of a world with a bear trap.
package example;

import com.elvitia.beartrapmod.BearTrapMod;
import com.elvitia.beartrapmod.entity.ElviTiaEntity;
import com.elvitia.beartrapmod.entity.ModEntities;
import com.elvitia.beartrapmod.item.ModItems;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

public final class PlayBearTrap {
    private PlayBearTrap() {
    }

    public static void main(String[] args) throws Exception {
        ModLoader.load(BearTrapMod.class, Dist.CLIENT);
        for (ResourceKey<?> key : Registry.keys()) {
            Registry.of((ResourceKey) key).keySet().stream().filter(id -> ((ResourceLocation) id).namespace().equals("beartrapmod"))
                    .forEach(id -> System.out.println("registered " + key.location() + " " + id));
        }
        System.out.println("client renderer registered for beartrapmod:bear_trap: "
                + EntityRenderers.PROVIDERS.containsKey(ModEntities.BEAR_TRAP.get()));
        Path config = Path.of("run", "serverconfig");
        ModLoader.loadServerConfigs(config);
        System.out.println("server config loaded from " + config.resolve("beartrapmod-server.toml"));

        MinecraftServer server = new MinecraftServer();
        Level level = new Level(false, server);
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                level.m_46597_(new BlockPos(x, 63, z), Blocks.STONE.m_49966_());
            }
        }
        ServerPlayer player = new ServerPlayer(server, level);
        server.m_6846_().add(player);
        level.m_7967_(player);
        player.m_6034_(0.5D, 64.0D, -1.5D);
        player.m_146926_(45.0F);
        ItemStack stack = new ItemStack(ModItems.BEAR_TRAP.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        System.out.println("player uses the iron bear trap: " + stack.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).getResult()
                + ", " + stack.m_41613_() + " left in hand");
        ElviTiaEntity trap = level.m_6443_(ElviTiaEntity.class, player.getBoundingBox().move(0, 0, 2), e -> true).get(0);
        System.out.printf("trap placed at (%.1f, %.1f, %.1f), material %s, open %s%n", trap.m_20185_(), trap.m_20186_(), trap.m_20189_(), trap.getMaterial(), trap.isOpen());

        int ticks = tickUntil(level, trap::isOpen, 1000);
        System.out.println("after " + ticks + " ticks the trap is open: " + trap.isOpen());
        tickUntil(level, () -> false, 10); // the open trap's trigger cooldown

        Zombie zombie = EntityType.ZOMBIE.m_20615_(level);
        zombie.m_6034_(trap.m_20185_(), trap.m_20186_(), trap.m_20189_());
        level.m_7967_(zombie);
        level.tick();
        System.out.println("a zombie steps on the trap: open " + trap.isOpen() + ", zombie health " + zombie.m_21223_());
        ticks = tickUntil(level, () -> zombie.m_21023_(MobEffects.f_19597_), 1000);
        MobEffectInstance slowness = zombie.m_21124_(MobEffects.f_19597_);
        System.out.println("after " + ticks + " ticks the zombie is released with Slowness " + (slowness.m_19564_() + 1)
                + " for " + slowness.m_19557_() + " ticks");
        System.out.println("advancement beartrapmod:mob_caught done for the owner: " + player.m_8960_().m_135996_(
                server.m_129889_().m_136041_(new ResourceLocation("beartrapmod", "mob_caught"))).m_8193_());
    }

    private static int tickUntil(Level level, BooleanSupplier done, int limit) {
        int ticks = 0;
        while (!done.getAsBoolean() && ticks < limit) {
            level.tick();
            ticks++;
        }
        return ticks;
    }
}
