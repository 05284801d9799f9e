/*
 * Builds two textured quad render types, one named for lasers and one for flames, each tied to a
 * shader kept in a static field. The shader shards read laserShader and flamerShader through
 * suppliers, so setLaserShader and setFlamerShader may run after the shards are built; until a
 * setter runs, its supplier returns null. LASER and FLAMER wrap the laser and flamer factories
 * with Util.m_143827_, and rendertypeLaser and rendertypeFlamer go through those wrappers.
 */
package quaroren.lategamegolems.rendertypes;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.function.Function;

import net.minecraft.Util;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class LaserBeamRenderType extends RenderType
{
    private static ShaderInstance laserShader;
    private static ShaderInstance flamerShader;

    public LaserBeamRenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState)
    {
        super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, setupState, clearState);
    }

    public static void setLaserShader(ShaderInstance shader)
    {
        laserShader = shader;
    }

    public static void setFlamerShader(ShaderInstance shader)
    {
        flamerShader = shader;
    }

    /**
     * The lambda reads the static field on each call rather than capturing its value, so a later
     * setter call is seen here.
     */
    private static final RenderStateShard.ShaderStateShard RENDER_TYPE_LASER =  new RenderStateShard.ShaderStateShard(() -> laserShader);
    private static final RenderStateShard.ShaderStateShard RENDER_TYPE_FLAMER =  new RenderStateShard.ShaderStateShard(() -> flamerShader);
    public static Function<ResourceLocation,RenderType> LASER = Util.m_143827_(LaserBeamRenderType::laser);
    public static Function<ResourceLocation,RenderType> FLAMER = Util.m_143827_(LaserBeamRenderType::flamer);
    /**
     * Laser quads use the f_85818_ vertex format, the shared f_110135_ transparency and an
     * f_110153_ shard besides the given texture.
     */
    public static RenderType laser(ResourceLocation locationIn) {

        RenderType.CompositeState state = RenderType.CompositeState.m_110628_()
                .m_173292_(RENDER_TYPE_LASER)
                .m_173290_(new RenderStateShard.TextureStateShard(locationIn, false, false))
                .m_110685_(f_110135_)
                .m_110671_(f_110153_)
                .m_110677_(f_110155_)
                .m_110661_(f_110110_)
                .m_110691_(false);
        return m_173215_("lategamegolems_laser", DefaultVertexFormat.f_85818_, VertexFormat.Mode.QUADS, 256, false, false, state);
    }

    /**
     * With source and destination factors both ONE, blending adds each fragment's colour to what
     * is already drawn, so overlapping flame quads brighten instead of covering one another; the
     * second runnable calls m_69461_ and m_69453_ afterwards.
     */
    protected static final RenderStateShard.TransparencyStateShard MY_TRANSPARENCY = new RenderStateShard.TransparencyStateShard("lgg_transparency", () -> {
        RenderSystem.m_69478_();
        RenderSystem.m_69408_(GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE);
    }, () -> {
        RenderSystem.m_69461_();
        RenderSystem.m_69453_();
    });

    /**
     * Differs from laser in using the f_85812_ vertex format, MY_TRANSPARENCY instead of
     * f_110135_, and no m_110671_ shard.
     */
    public static RenderType flamer(ResourceLocation locationIn) {

        RenderType.CompositeState state = RenderType.CompositeState.m_110628_()
                .m_173292_(RENDER_TYPE_FLAMER)
                .m_173290_(new RenderStateShard.TextureStateShard(locationIn, false, false))
                .m_110685_(MY_TRANSPARENCY)
                .m_110677_(f_110155_)
                .m_110661_(f_110110_)
                .m_110691_(false);
        return m_173215_("lategamegolems_flame", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, false, false, state);
    }

    public static RenderType rendertypeLaser(ResourceLocation resourceLocation)
    {
        return LASER.apply(resourceLocation);
    }

    public static RenderType rendertypeFlamer(ResourceLocation resourceLocation)
    {
        return FLAMER.apply(resourceLocation);
    }
}
