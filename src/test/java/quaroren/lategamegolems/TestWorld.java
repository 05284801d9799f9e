/*
 * Builds a world for tests. The constructor loads the mod through Launcher and creates a fresh
 * ServerLevel on Launcher.server. add places any entity in that level, and golem and player build
 * on it. clientCopy builds a client-side golem from a server one, and tick advances
 * Launcher.server once per count.
 */
package quaroren.lategamegolems;

import java.util.List;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.Launcher;

/** The mod loaded through the launcher (client side, which runs the server too) and a fresh overworld. */
public final class TestWorld {
    public final ServerLevel level;

    public TestWorld() {
        // Launcher.load's checked exceptions are rethrown unchecked, so a test class can build a
        // TestWorld in a field initializer.
        try {
            Launcher.load(Dist.CLIENT);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Launcher.server is a static field that can outlive this instance, so this empties the
        // list of any players that an earlier TestWorld added through player().
        Launcher.server.m_6846_().m_11314_().clear();
        level = new ServerLevel(Launcher.server, Level.f_46428_);
    }

    public <T extends Entity> T add(T entity, double x, double y, double z) {
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    public LGGEntity golem(double x, double y, double z) {
        return add(new LGGEntity(Registration.LGG_ENTITY.get(), level), x, y, z);
    }

    // The client's copy of a golem: the synched data and synched attributes the server sends.
    public static LGGEntity clientCopy(LGGEntity server, Level client) {
        LGGEntity golem = new LGGEntity(Registration.LGG_ENTITY.get(), client);
        golem.m_20088_().assignValues(server.m_20088_());
        // Only these three attributes are copied, each base value first and then every modifier;
        // any other attribute keeps the client golem's own value.
        for (var attribute : List.of(Attributes.f_22276_, Attributes.f_22284_, Attributes.f_22285_)) {
            AttributeInstance from = server.m_21051_(attribute), to = golem.m_21051_(attribute);
            to.m_22100_(from.getBaseValue());
            from.getModifiers().forEach(to::m_22125_);
        }
        golem.m_21153_(server.m_21223_());
        return golem;
    }

    public ServerPlayer player(double x, double y, double z) {
        ServerPlayer player = add(new ServerPlayer(level), x, y, z);
        // The player also joins the server list that the constructor empties.
        Launcher.server.m_6846_().m_11314_().add(player);
        return player;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            Launcher.server.tick();
        }
    }
}
