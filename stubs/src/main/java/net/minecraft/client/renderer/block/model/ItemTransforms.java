// Stand-in for the host's class net.minecraft.client.renderer.block.model.ItemTransforms.
package net.minecraft.client.renderer.block.model;

public class ItemTransforms {
    public enum TransformType { NONE, THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND, GROUND }
}
