/*
 * Poses a held melee weapon from the swing counters stored on its stack. The constructor reads
 * meleeL and meleeR from the stack's tag. modifyPerspective then edits the caller's rotation,
 * translation and scale vectors in place. It plays a left swing, else a right swing, from the
 * keyframe lists a subclass returns, then adds a first-person lift or bob while idle.
 */
package renmelio.ava.misc.renderers.meleemodels;

import com.mojang.math.Vector3f;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.model.ItemTransforms.TransformType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import renmelio.ava.misc.config.AVAClientConfig;
import renmelio.ava.misc.renderers.AVABakedModel;
import renmelio.ava.misc.renderers.Animation;

public abstract class ModifiedMeleeWeaponModel extends AVABakedModel
{
	protected int meleeL;
	protected int meleeR;

	public ModifiedMeleeWeaponModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
	{
		super(origin, stack, world, entity);
		CompoundTag compound = stack.m_41784_();
		this.meleeL = compound.m_128451_("meleeL");
		this.meleeR = compound.m_128451_("meleeR");
	}

	public void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, TransformType type)
	{
		if (type != TransformType.GUI && type != TransformType.NONE)
		{
			boolean isPlayer = entity instanceof Player;
			boolean thirdPerson = type == TransformType.THIRD_PERSON_LEFT_HAND || type == TransformType.THIRD_PERSON_RIGHT_HAND;
			if (isPlayer)
			{
				Player player = (Player) entity;
				boolean attacking = meleeL > 0 || meleeR > 0;
				// Left wins when both counters are positive. The swing is applied in third person
				// too, because only the lift and bob below check thirdPerson.
				if (meleeL > 0)
					copy(this.getPerspectiveInBetween(this.getLeftAnimation(), meleeL), rotation, translation, scale);
				else if (meleeR > 0)
					copy(this.getPerspectiveInBetween(this.getRightAnimation(), meleeR), rotation, translation, scale);
				if (!thirdPerson && !attacking)
				{
					// When m_6084_ holds, m_20096_ does not and FP_JUMP_ANIMATION is on, the
					// weapon rises by 1 on Y instead of bobbing. Bobbing uses the player's
					// f_19797_ value and also needs m_6084_.
					if (player.m_6084_() && !player.m_20096_() && AVAClientConfig.FP_JUMP_ANIMATION.get())
						translation.m_122272_(0, 1, 0);
					else
					{
						if (player.m_6084_())
							bob(rotation, translation, player.f_19797_);
					}
				}
			}
		}
	}

	protected abstract ArrayList<Animation> getLeftAnimation();

	protected abstract ArrayList<Animation> getRightAnimation();
}
