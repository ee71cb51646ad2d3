package renmelio.ava.entities;

import com.mojang.math.Vector3f;

/**
 * An entity that adjusts the third-person pose of the gun in its main hand. The vectors are
 * changed in place.
 */
public interface IHandleExtraGunModelTransformation
{
	/**
	 * Changes take effect only through the passed vectors, since nothing is returned.
	 */
	void modifyItemModel(Vector3f rotation, Vector3f translation, Vector3f scale);
}
