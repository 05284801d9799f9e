// Stand-in for the host's class net.minecraft.data.recipes.RecipeCategory.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    MISC;

    // Both the recipe's "category" value and its advancement folder.
    public String getFolderName() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
