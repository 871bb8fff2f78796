// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = register("player", new EntityType<>(null, 0.6F, 1.8F));
    public static final EntityType<Zombie> ZOMBIE = register("zombie", new EntityType<>(Zombie::new, 0.6F, 1.95F));
    public static final EntityType<WitherBoss> WITHER = register("wither", new EntityType<>(WitherBoss::new, 0.9F, 3.5F));
    /**
     * Item and arrow types have no factory here, so m_20615_ gives null for them; Minecraft
     * creates both.
     */
    public static final EntityType<ItemEntity> ITEM = register("item", new EntityType<>(null, 0.25F, 0.25F));
    public static final EntityType<Arrow> ARROW = register("arrow", new EntityType<>(null, 0.5F, 0.5F));
    private static final Map<TagKey<EntityType<?>>, List<String>> TAG_VALUES = new HashMap<>();
    public final float width;
    public final float height;
    private final EntityFactory<T> factory;

    private EntityType(EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> register(String id, EntityType<T> type) { return Registry.of(Registries.f_256939_).register(new ResourceLocation(id), type); }
    public T m_20615_(Level level) { return factory == null ? null : factory.create(this, level); }

    public boolean m_204039_(TagKey<EntityType<?>> tag) {
        // Reads every matching tag file from the classpath once and caches the list; nested #tag
        // entries are not resolved, object entries throw, and only a full id such as
        // minecraft:zombie matches.
        String path = "data/" + tag.location().namespace() + "/tags/entity_types/" + tag.location().path() + ".json";
        return TAG_VALUES.computeIfAbsent(tag, key -> ResourceManager.readAll(path).stream().flatMap(json -> json.getAsJsonArray("values").asList().stream())
                .map(JsonElement::getAsString).toList()).contains(String.valueOf(Registry.of(Registries.f_256939_).getKey(this)));
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        /**
         * Width and height stay 0 unless m_20699_ is called, where Minecraft's builder starts at
         * 0.6 by 1.8.
         */
        private float width;
        private float height;
        private Builder(EntityFactory<T> factory) { this.factory = factory; }
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, width, height); }
    }
}
