// Stand-in for the host's class net.minecraftforge.client.event.RegisterShadersEvent.
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.server.packs.resources.ResourceProvider;
import net.minecraftforge.eventbus.api.Event;

public class RegisterShadersEvent extends Event {
    private final ResourceProvider resourceProvider;
    // Each registered shader with the consumer it was handed to.
    public final Map<ShaderInstance, Consumer<ShaderInstance>> shaders = new LinkedHashMap<>();

    public RegisterShadersEvent(ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    public ResourceProvider getResourceProvider() {
        return resourceProvider;
    }

    // The shader counts as loaded at once, so its consumer is called right away.
    public void registerShader(ShaderInstance shader, Consumer<ShaderInstance> onLoaded) {
        shaders.put(shader, onLoaded);
        // Forge defers this call until the game renderer has loaded the shaders.
        onLoaded.accept(shader);
    }
}
