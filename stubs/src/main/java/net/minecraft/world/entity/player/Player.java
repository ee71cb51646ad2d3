// Stand-in of the host (Minecraft 1.17.1 / Forge): a player: inventory, abilities, experience and an open menu.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity
{
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	// experienceLevel
	public int f_36078_;
	// oBob and bob: last tick's and this tick's view bobbing
	public float f_36099_;
	public float f_36100_;
	public AbstractContainerMenu containerMenu;

	protected Player(Level level)
	{
		super(EntityType.f_20532_, level);
	}

	public static AttributeSupplier.Builder createAttributes()
	{
		return createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0D).add(Attributes.f_22279_, 0.1D).add(Attributes.f_22283_);
	}

	@Override
	public float getEyeHeight()
	{
		return 1.62F;
	}

	@Override
	public Component m_5446_()
	{
		return new TextComponent(getScoreboardName());
	}

	// getInventory
	public Inventory m_150109_()
	{
		return this.inventory;
	}

	// getAbilities
	public Abilities m_150110_()
	{
		return this.abilities;
	}

	// isCreative
	public boolean m_7500_()
	{
		return false;
	}

	@Override
	protected boolean isInvulnerableTo(DamageSource source)
	{
		return super.isInvulnerableTo(source) || this.abilities.invulnerable && !source.isBypassInvul();
	}

	// The main hand is the selected hotbar slot.
	@Override
	public ItemStack m_6844_(EquipmentSlot slot)
	{
		return slot == EquipmentSlot.MAINHAND ? this.inventory.getSelected() : slot == EquipmentSlot.OFFHAND ? this.inventory.offhand.get(0) : this.inventory.armor.get(slot.getIndex());
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack)
	{
		if (slot == EquipmentSlot.MAINHAND)
			this.inventory.items.set(this.inventory.selected, stack);
		else if (slot == EquipmentSlot.OFFHAND)
			this.inventory.offhand.set(0, stack);
		else
			this.inventory.armor.set(slot.getIndex(), stack);
	}

	// giveExperienceLevels: never below 0
	public void m_6749_(int levels)
	{
		this.f_36078_ = Math.max(0, this.f_36078_ + levels);
	}

	// openMenu: only a server player opens one
	public OptionalInt m_5893_(MenuProvider provider)
	{
		return OptionalInt.empty();
	}

	// playNotifySound: no sound output here
	public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch)
	{
	}

	// The inventory ticks its items before the move; the view bob follows the horizontal speed.
	@Override
	public void aiStep()
	{
		this.inventory.tick();
		this.f_36099_ = this.f_36100_;
		super.aiStep();
		// The game counts speed only on the ground, alive and not swimming; here it always does.
		double speed = Math.min(0.1D, Math.sqrt(getDeltaMovement().f_82479_ * getDeltaMovement().f_82479_ + getDeltaMovement().f_82481_ * getDeltaMovement().f_82481_));
		this.f_36100_ += ((float) speed - this.f_36100_) * 0.4F;
	}
}
