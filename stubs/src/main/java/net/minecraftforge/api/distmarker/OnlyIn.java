// Stand-in of the host (Minecraft 1.17.1 / Forge): marks members present on one side only (nothing is stripped here).
package net.minecraftforge.api.distmarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface OnlyIn
{
	Dist value();
}
