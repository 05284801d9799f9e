// Stand-in for the host's class net.minecraft.world.level.Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * A level: its entities, a block map with block entities and their tickers, and a record of the
 * explosions and entity events it was asked for (nothing is simulated).
 */
public abstract class Level implements LevelReader {
    public static final ResourceKey<Registry<Level>> DIMENSION = ResourceKey.m_135788_(new ResourceLocation("dimension"));
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("overworld"));
    // Any position not in the block map holds this.
    private static final BlockState AIR = new BlockState(null);

    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    private final RandomSource random = RandomSource.m_216327_();
    private final GameRules gameRules = new GameRules();
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<BlockPos, BlockEntityTicker<?>> tickers = new HashMap<>();

    public final List<Explosion> explosions = new ArrayList<>();
    public final List<EntityEvent> entityEvents = new ArrayList<>();

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public RandomSource m_213780_() {
        return random;
    }

    public GameRules m_46469_() {
        return gameRules;
    }

    /**
     * One tick: each live entity's tick count goes up and it ticks, removed entities leave, then
     * each block entity ticker runs.
     */
    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.m_213877_()) {
                entity.f_19797_++;
                entity.m_8119_();
            }
        }
        entities.removeIf(Entity::m_213877_);
        for (BlockPos pos : List.copyOf(tickers.keySet())) {
            @SuppressWarnings("unchecked")
            BlockEntityTicker<BlockEntity> ticker = (BlockEntityTicker<BlockEntity>) tickers.get(pos);
            BlockEntity blockEntity = blockEntities.get(pos);
            if (ticker != null && blockEntity != null) {
                ticker.m_155252_(this, pos, m_8055_(pos), blockEntity);
            }
        }
    }

    // Adds a new entity, unless a live entity with its UUID is already here.
    public boolean m_7967_(Entity entity) {
        if (m_8791_(entity.m_20148_()) != null) {
            return false;
        }
        entities.add(entity);
        entity.onAddedToWorld();
        return true;
    }

    @Nullable
    public Entity m_6815_(int id) {
        for (Entity entity : entities) {
            if (!entity.m_213877_() && entity.m_19879_() == id) {
                return entity;
            }
        }
        return null;
    }

    @Nullable
    public Entity m_8791_(UUID uuid) {
        for (Entity entity : entities) {
            if (!entity.m_213877_() && entity.m_20148_().equals(uuid)) {
                return entity;
            }
        }
        return null;
    }

    @Nullable
    public Player m_46003_(UUID uuid) {
        return m_8791_(uuid) instanceof Player player ? player : null;
    }

    // Live entities of the class whose bounding box meets the box.
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (!entity.m_213877_() && type.isInstance(entity) && entity.m_20191_().m_82381_(box)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos.m_7949_(), AIR);
    }

    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos.m_7949_());
    }

    /**
     * Sets the block; the old block entity goes, and a block that is an EntityBlock gets its new
     * block entity and the ticker it hands out for this level.
     */
    public boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        // Flags and recursionLeft are ignored, and no neighbour is updated, unlike in the game.
        return put(pos, state);
    }

    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        // This always puts air, where the game leaves the block's fluid in place.
        return put(pos, AIR);
    }

    private boolean put(BlockPos pos, BlockState state) {
        BlockPos key = pos.m_7949_();
        // Any set replaces the block entity, even for the same block, which the game keeps.
        blockEntities.remove(key);
        tickers.remove(key);
        if (state.m_60795_()) {
            blocks.remove(key);
            return true;
        }
        blocks.put(key, state);
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.m_142194_(key, state);
            if (blockEntity != null) {
                blockEntities.put(key, blockEntity);
                BlockEntityTicker<?> ticker = entityBlock.m_142354_(this, state, blockEntity.getType());
                if (ticker != null) {
                    tickers.put(key, ticker);
                }
            }
        }
        // This is always true; the game returns false when the state is unchanged.
        return true;
    }

    @Override
    public boolean m_45756_(Entity entity, AABB box) {
        for (Map.Entry<BlockPos, BlockState> block : blocks.entrySet()) {
            // Each block counts as a full cube, and entities are not checked, unlike in the game.
            if (block.getValue().m_60734_().hasCollision() && new AABB(block.getKey()).m_82381_(box)) {
                return false;
            }
        }
        return true;
    }

    public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(source, x, y, z, radius, interaction);
        explosions.add(explosion);
        return explosion;
    }

    // Sounds and particles are the clients' part: none is played or shown.
    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void m_7106_(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
    }

    public void m_6493_(ParticleOptions options, boolean force, double x, double y, double z, double xd, double yd, double zd) {
    }

    // On the server, for the clients' copies of the entity (see Entity.m_7822_); recorded only.
    public void m_7605_(Entity entity, byte id) {
        entityEvents.add(new EntityEvent(entity, id));
    }

    public enum ExplosionInteraction {
        MOB
    }

    public record EntityEvent(Entity entity, byte id) {
    }
}
