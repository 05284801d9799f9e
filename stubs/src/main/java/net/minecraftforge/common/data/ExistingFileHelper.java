// Stand-in for the host's class net.minecraftforge.common.data.ExistingFileHelper.
package net.minecraftforge.common.data;

// Checks nothing: every referenced model, texture and sound counts as existing.
public class ExistingFileHelper {
}
