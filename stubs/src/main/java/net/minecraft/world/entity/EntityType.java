// Stand-in of the host (Minecraft 1.17.1 / Forge): a kind of entity: its factory, category and size.
package net.minecraft.world.entity;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Stores each type's factory, category, width, height and name, and entities read the width and
 * height for their box. In this stub every vanilla type listed is 0.6 by 1.8 and MISC, unlike
 * Minecraft, where for example the bat is 0.5 by 0.9 and AMBIENT.
 */
public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>>
{
	// Vanilla types the mod names (by its hardness table); only their identity and size matter here.
	public static final EntityType<Entity> f_20549_ = vanilla("bat");
	public static final EntityType<Entity> f_20550_ = vanilla("bee");
	public static final EntityType<Entity> f_20551_ = vanilla("blaze");
	public static final EntityType<Entity> f_20553_ = vanilla("cat");
	public static final EntityType<Entity> f_20554_ = vanilla("cave_spider");
	public static final EntityType<Entity> f_20555_ = vanilla("chicken");
	public static final EntityType<Entity> f_20556_ = vanilla("cod");
	public static final EntityType<Entity> f_20564_ = vanilla("end_crystal");
	public static final EntityType<Entity> f_20567_ = vanilla("endermite");
	public static final EntityType<Entity> f_20452_ = vanilla("fox");
	public static final EntityType<Entity> f_20460_ = vanilla("iron_golem");
	public static final EntityType<Entity> f_20468_ = vanilla("magma_cube");
	public static final EntityType<Entity> f_20505_ = vanilla("ocelot");
	public static final EntityType<Entity> f_20508_ = vanilla("parrot");
	public static final EntityType<Entity> f_20509_ = vanilla("phantom");
	public static final EntityType<Entity> f_20514_ = vanilla("polar_bear");
	public static final EntityType<Entity> f_20516_ = vanilla("pufferfish");
	public static final EntityType<Entity> f_20517_ = vanilla("rabbit");
	public static final EntityType<Entity> f_20518_ = vanilla("ravager");
	public static final EntityType<Entity> f_20519_ = vanilla("salmon");
	public static final EntityType<Entity> f_20523_ = vanilla("silverfish");
	public static final EntityType<Entity> f_20524_ = vanilla("skeleton");
	public static final EntityType<Entity> f_20525_ = vanilla("skeleton_horse");
	public static final EntityType<Entity> f_20526_ = vanilla("slime");
	public static final EntityType<Entity> f_20528_ = vanilla("snow_golem");
	public static final EntityType<Entity> f_20479_ = vanilla("spider");
	public static final EntityType<Entity> f_20480_ = vanilla("squid");
	public static final EntityType<Entity> f_20481_ = vanilla("stray");
	public static final EntityType<Entity> f_20482_ = vanilla("strider");
	public static final EntityType<Entity> f_20489_ = vanilla("tropical_fish");
	public static final EntityType<Entity> f_20490_ = vanilla("turtle");
	public static final EntityType<Entity> f_20491_ = vanilla("vex");
	public static final EntityType<Entity> f_20496_ = vanilla("wither");
	// PLAYER
	public static final EntityType<Player> f_20532_ = new EntityType<>(null, MobCategory.MISC, 0.6F, 1.8F, "player");
	public static final EntityType<ItemEntity> ITEM = new EntityType<>(null, MobCategory.MISC, 0.25F, 0.25F, "item");
	private final EntityFactory<T> factory;
	private final MobCategory category;
	private final float width;
	private final float height;
	private final String name;

	public EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, String name)
	{
		this.factory = factory;
		this.category = category;
		this.width = width;
		this.height = height;
		this.name = name;
	}

	private static EntityType<Entity> vanilla(String name)
	{
		return new EntityType<>(null, MobCategory.MISC, 0.6F, 1.8F, name);
	}

	/**
	 * The player, item and vanilla types all carry a null factory, so in this stub create throws a
	 * NullPointerException for them, unlike Minecraft, where the player type's factory returns
	 * null and the item type builds an ItemEntity.
	 */
	public T create(Level level)
	{
		return this.factory.create(this, level);
	}

	// entity.<namespace>.<name>, as the language files key it
	public String getDescriptionId()
	{
		return getRegistryName() != null ? "entity." + getRegistryName().getNamespace() + "." + getRegistryName().m_135815_() : "entity.minecraft." + this.name;
	}

	public float getWidth()
	{
		return this.width;
	}

	public float getHeight()
	{
		return this.height;
	}

	public interface EntityFactory<T extends Entity>
	{
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity>
	{
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private float width = 0.6F;
		private float height = 1.8F;

		private Builder(EntityFactory<T> factory, MobCategory category)
		{
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category)
		{
			return new Builder<>(factory, category);
		}

		public Builder<T> sized(float width, float height)
		{
			this.width = width;
			this.height = height;
			return this;
		}

		public EntityType<T> build(String name)
		{
			return new EntityType<>(this.factory, this.category, this.width, this.height, name);
		}
	}
}
