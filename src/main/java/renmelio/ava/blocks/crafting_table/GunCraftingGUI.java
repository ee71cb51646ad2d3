/*
 * A client-side screen for the gun crafting table. Five tabs list items that have recipes, 18 to a
 * page, and the selected item's recipe, stats and magazine recipe are drawn beside them with two
 * craft buttons. m_7856_ builds every tab's item buttons up front, all hidden, and updatePages
 * reveals only the current tab and page. The inner button classes call back into setSelectedTab,
 * setSelectedPage, setSelectedItem and onCraft. These change the shared selected_tab,
 * selected_page and selected_item fields that the draw methods read every frame. A craft is
 * checked locally first and then sent to the server as a CraftMessage.
 */
package renmelio.ava.blocks.crafting_table;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.init.MeleeWeapons;
import renmelio.ava.items.init.MiscItems;
import renmelio.ava.items.init.Pistols;
import renmelio.ava.items.init.Projectiles;
import renmelio.ava.items.init.Rifles;
import renmelio.ava.items.init.Snipers;
import renmelio.ava.items.init.SubmachineGuns;
import renmelio.ava.items.miscs.Ammo;
import renmelio.ava.items.miscs.IHasRecipe;
import renmelio.ava.items.miscs.Recipe;
import renmelio.ava.items.throwables.HandGrenadeItem;
import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.misc.packets.CraftMessage;

@OnlyIn(Dist.CLIENT)
public class GunCraftingGUI extends AbstractContainerScreen<GunCraftingTableContainer>
{
	/**
	 * Background and every button sprite come from this texture; the button sprites sit from v=219
	 * down, just below the 219 px tall background.
	 */
	private static final ResourceLocation GUN_CRAFTING_GUI = new ResourceLocation("ava:textures/gui/gun_crafting_table.png");
	
	/**
	 * This selection state is kept when m_7856_ rebuilds the widgets: the tab highlight is
	 * restored from selected_tab, and updatePages restores the item highlight by comparing each
	 * button with selected_item.
	 */
	private int selected_tab = 0;
	private int selected_page = 0;
	private Item selected_item = Snipers.MOSIN_NAGANT;
	
	private HashSet<TabButton> tabButtons = new HashSet<>();
	/**
	 * Each tab's buttons are keyed by the item's index in that tab's filtered list, 0 to size-1
	 * with no gaps, so keys p*18 to p*18+17 make up page p.
	 */
	private HashMap<Integer, ItemButton> itemButtons0 = new HashMap<>();
	private HashMap<Integer, ItemButton> itemButtons1 = new HashMap<>();
	private HashMap<Integer, ItemButton> itemButtons2 = new HashMap<>();
	private HashMap<Integer, ItemButton> itemButtons3 = new HashMap<>();
	private HashMap<Integer, ItemButton> itemButtons4 = new HashMap<>();
	/**
	 * Index 0 crafts the selected item and index 1 crafts its magazine; m_7286_ refers to them by
	 * these indices.
	 */
	private ArrayList<CraftButton> craftButton = new ArrayList<>();
	/**
	 * Every widget added through m_142416_ goes here, so m_7027_ can find the hovered one and show
	 * its tooltip.
	 */
	private final List<AbstractWidget> buttons = new ArrayList<>();
	
	public GunCraftingGUI(GunCraftingTableContainer screenContainer, Inventory inv, Component titleIn)
	{
		super(screenContainer, inv, titleIn);
		f_97726_ = 230;
		f_97727_ = 219;
		selected_tab = 0;
		// This runs before any item buttons exist, so updatePages finds empty groups and does
		// nothing yet.
		setSelectedPage(0);
	}
	
	@Override
	protected void m_169413_()
	{
		super.m_169413_();
		// This screen's own widget lists are cleared along with the inherited state, so a rebuild
		// in m_7856_ starts empty instead of keeping stale buttons.
		buttons.clear();
		f_169369_.clear();
		tabButtons.clear();
		itemButtons0.clear();
		itemButtons1.clear();
		itemButtons2.clear();
		itemButtons3.clear();
		itemButtons4.clear();
		craftButton.clear();
	}
	
	@Override
	protected <T extends GuiEventListener & Widget & NarratableEntry> T m_142416_(T button)
	{
		// Each widget is recorded for the tooltip loop and then handed to the inherited method.
		buttons.add((AbstractWidget) button);
		return super.m_142416_(button);
	}

	@Override
	protected void m_7856_()
	{
		super.m_7856_();
		// Everything is cleared first so that each call rebuilds all widgets rather than adding
		// duplicates.
		m_169413_();
		for (int i = 0; i < 5; i++)
		{
			// Tabs are spaced 22 px apart, so tab 3 sits at f_97735_ + 76.
			TabButton button = new TabButton(f_97735_ + 10 + 22 * i, f_97736_ + 7, i);
			if (i == selected_tab)
				button.setSelected(true);
			tabButtons.add(button);
			m_142416_(button);
		}
		// Item buttons are laid out 6 per row, 3 rows per page
		for (int i = 0; i < 5; i++)
		{
			// c is the column, r the row within a page and f the running key. Rows wrap to 0 after
			// three, so every page reuses the same 6 by 3 positions; for example, the 19th item
			// (f=18) lands back at c=0, r=0 as the first slot of page 1.
			int c = 0;
			int r = 0;
			int f = 0;
			for (Item item : getItemListFromTab(i))
			{
				ItemButton button = new ItemButton(f_97735_ + c++ * 18 + 16, f_97736_ + r * 18 + 48, item);
				getItemButtonGroup(i).put(f, button);
				// Every item button starts with both flags off; only updatePages turns them on for
				// the current page.
				button.f_93624_ = false;
				button.f_93623_ = false;
				m_142416_(button);
				if (c == 6)
				{
	                c = 0;
	                r++;
				}
				if (r >= 3)
					r = 0;
				f++;
			}
		}
		// The up arrow sits above the grid and the down arrow below it; both serve whichever tab
		// is selected.
		m_142416_(new PageButton(f_97735_ + 60, f_97736_ + 36, true));
		m_142416_(new PageButton(f_97735_ + 60, f_97736_ + 106, false));
		// Both craft buttons share one column, with the item button 31 px above the magazine
		// button.
		CraftButton button = new CraftButton(f_97735_ + 198, f_97736_ + 80, true);
		craftButton.add(button);
		m_142416_(button);
		button = new CraftButton(f_97735_ + 198, f_97736_ + 111, false);
		craftButton.add(button);
		m_142416_(button);
		
		// This runs last so the newly built buttons for the current tab and page are shown.
		updatePages();
	}

	protected void updatePages()
	{
		// All groups are hidden first so the previous tab's or page's buttons do not stay visible.
		resetItemButtons();
		HashMap<Integer, ItemButton> group = getItemButtonGroup(selected_tab);
		// Shows keys from selected_page*18 up to the group size; with 20 items, page 1 shows keys
		// 18 and 19.
		for (int from = selected_page * 18; from < Math.min(group.size(), (1 + selected_page) * 18); from++)
		{
			ItemButton button = group.get(from);
			button.f_93624_ = true;
			button.f_93623_ = true;
			button.setSelected(button.item == selected_item);
		}
	}
	
	protected void resetItemButtons()
	{
		for (int i = 0; i < 5; i++)
		{
			HashMap<Integer, ItemButton> group = getItemButtonGroup(i);
			// Keys run without gaps from 0, so counting up to size visits every button.
			for (int d = 0; d < group.size(); d++)
			{
				ItemButton button = group.get(d);
				button.f_93624_ = false;
				button.f_93623_ = false;
			}
		}
	}
	
	protected HashMap<Integer, ItemButton> getItemButtonGroup(int tabIndex)
	{
		// Any index outside 1 to 4 falls back to tab 0's map, which matches the default in
		// getItemListFromTab.
		switch (tabIndex)
		{
		case 1: return itemButtons1;
		case 2: return itemButtons2;
		case 3: return itemButtons3;
		case 4: return itemButtons4;
		default: return itemButtons0;
		}
	}
	
	protected ArrayList<Item> getItemListFromTab()
	{
		return getItemListFromTab(selected_tab);
	}
	
	protected ArrayList<Item> getItemListFromTab(int tab)
	{
		// The static lists are copied so the removeIf below leaves them unchanged; tab 4 joins
		// misc, projectile and melee items in that order.
		ArrayList<Item> list = switch (tab)
			{
			case 1 -> new ArrayList<Item>(Rifles.ITEM_RIFLES);
			case 2 -> new ArrayList<Item>(SubmachineGuns.ITEM_SUBMACHINE_GUNS);
			case 3 -> new ArrayList<Item>(Pistols.ITEM_PISTOLS);
			case 4 ->
			{
				ArrayList<Item> miscList = new ArrayList<>(MiscItems.ITEM_MISCS);
				miscList.addAll(Projectiles.ITEM_PROJECTILES);
				miscList.addAll(MeleeWeapons.ITEM_MELEE_WEAPONS);
				yield miscList;
			}
			default -> new ArrayList<Item>(Snipers.ITEM_SNIPERS);
			};
		// Keeps only items with a recipe, dropping ammo and any gun whose isMaster() is false. The
		// order kept here sets the button keys and grid positions.
		list.removeIf(item -> item instanceof Ammo || !(item instanceof IHasRecipe) || item instanceof AVAItemGun && !((AVAItemGun) item).isMaster());
		return list;
	}
	
	/**
	 * With forGun false and a gun selected, the recipe used is that of the gun's magazine type for
	 * the stack from player.m_21205_(); otherwise it is the selected item's own recipe. A message
	 * is sent only when canCraft passes here, and an item without a recipe sends nothing.
	 */
	protected void onCraft(boolean forGun)
	{
		Player player = Minecraft.m_91087_().f_91074_;
		if (player == null)
			return;
		if (selected_item instanceof IHasRecipe)
		{
			Recipe recipe;
			if (selected_item instanceof AVAItemGun && !forGun)
				recipe = ((IHasRecipe) ((AVAItemGun) selected_item).getMagazineType(player.m_21205_())).getRecipe();
			else
				recipe = ((IHasRecipe) selected_item).getRecipe();
			if (recipe.canCraft(player, selected_item))
				AVAPackets.INSTANCE.sendToServer(new CraftMessage(selected_item, forGun));
		}
	}

	@Override
	protected void m_7286_(PoseStack stack, float partialTicks, int mouseX, int mouseY)
	{
		Player player = Minecraft.m_91087_().f_91074_;
		if (player == null)
			return;
		// Without a recipe item the whole background is skipped and craft button 0 is set to air,
		// which its draw code treats as disabled.
		if (f_96541_ != null && selected_item instanceof IHasRecipe)
		{
			Item item = selected_item;
			Recipe recipe = ((IHasRecipe) item).getRecipe();
			craftButton.get(0).setItem(item);
			RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
			RenderSystem.m_157456_(0, GUN_CRAFTING_GUI);
			// h is the x offset of the next ingredient: 136, 154, 172 and so on, one 18 px slot
			// each.
			int h = 136;
			int x = (f_96543_ - f_97726_) / 2;
			int y = (f_96544_ - f_97727_) / 2;
			m_93228_(stack, x, y, 0, 0, f_97726_, f_97727_);
			// Set to 100 while the recipe items are drawn and back to 0 once they are done.
			f_96542_.f_115093_ = 100.0F;
			drawRecipeItem(recipe, item, x + 142, y + 14, true);
			for (Item ingredient : recipe.getIngredients())
			{
				drawRecipeItem(recipe, ingredient, x + h, y + 62, false);
				h += 18;
			}
			if (item instanceof AVAItemGun)
			{
				Item mag = ((AVAItemGun) item).getMagazineType(player.m_21205_());
				if (mag instanceof IHasRecipe)
				{
					Recipe secRecipe = ((IHasRecipe) mag).getRecipe();
					drawRecipeItem(secRecipe, mag, x + 138, y + 95, true);
					// The magazine's ingredient row starts further right, at 158, one row lower at
					// y+93.
					h = 158;
					for (Item ingredient : secRecipe.getIngredients())
					{
						drawRecipeItem(secRecipe, ingredient, x + h, y + 93, false);
						h += 18;
					}
				}
				// Button 1 gets the magazine only if it has a recipe; otherwise it gets air, which
				// leaves it disabled.
				craftButton.get(1).setItem(mag instanceof IHasRecipe ? mag : Items.f_41852_);
			}
			else
				craftButton.get(1).setItem(Items.f_41852_);
			f_96542_.f_115093_ = 0.0F;
		}
		else
			craftButton.get(0).setItem(Items.f_41852_);
	}

	@Override
	protected void m_7027_(PoseStack stack, int mouseX, int mouseY)
	{
		Player player = Minecraft.m_91087_().f_91074_;
		if (player == null)
			return;
		Item item = selected_item;
		if (f_96541_ != null && selected_item instanceof IHasRecipe)
		{
			Recipe recipe = ((IHasRecipe) item).getRecipe();
			int x = 170;
			int y = 44;
			RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
			stack.m_85836_();
			// The name is drawn at 0.9 scale, so 182,12 ends up near 164,11; the push and pop keep
			// this scale from reaching later text.
			stack.m_85841_(0.9F, 0.9F, 0.9F);
			m_93236_(stack, f_96547_, new TranslatableComponent(item.m_5524_()).getString(), 182, 12, 0xFFC800);
			stack.m_85849_();
			// Description lines start at y=22 and step 8 apart, drawn at 0.8 scale by
			// drawDescription.
			int i = 22;
			if (recipe.hasDescription())
			{
				for (String text : recipe.getDescription())
				{
					drawDescription(stack, text, i);
					i += 8;
				}
			}
			// Stats form two columns 52 apart and three rows 10 apart, each value read against the
			// stack from player.m_21205_().
			if (item instanceof AVAItemGun gun)
			{
				drawAttribute(stack, "ava.gui.gun_damage", gun.getBulletDamage(player.m_21205_(), false), x, y);
				drawAttribute(stack, "ava.gui.gun_range", gun.getRange(player.m_21205_(), false), x, y + 10);
				drawAttribute(stack, "ava.gui.gun_stability", gun.getStability(player.m_21205_(), false), x, y + 20);
				drawAttribute(stack, "ava.gui.gun_accuracy", gun.getAccuracy(player.m_21205_(), false), x + 52, y);
				drawAttribute(stack, "ava.gui.gun_attack_speed", gun.getAttackSpeed(player.m_21205_(), false), x + 52, y + 10);
				drawAttribute(stack, "ava.gui.gun_capacity", gun.getMaxAmmo(player.m_21205_()), x + 52, y + 20);
			}
			else if (item instanceof HandGrenadeItem handGrenadeItem)
			{
				drawAttribute(stack, "ava.gui.gun_damage", handGrenadeItem.getDamage(false), x + 4, y);
				drawAttribute(stack, "ava.gui.gun_range", handGrenadeItem.getRange(), x + 4, y + 10);
				drawAttribute(stack, "ava.gui.gun_capacity", 1, x + 4, y + 20);
			}
			// Only the first hovered widget gets a tooltip. The mouse position is shifted back by
			// f_97735_ and f_97736_, the offsets the widgets were placed with.
			for (AbstractWidget widget : buttons)
			{
				if (widget.m_5702_())
				{
					widget.m_7428_(stack, mouseX - f_97735_, mouseY - f_97736_);
					break;
				}
			}
		}
	}
	
	protected void drawDescription(PoseStack stack, String text, int y)
	{
		RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
		stack.m_85836_();
		// Coordinates are given in the 0.8-scaled space, so y=30 lands at 24 unscaled.
		stack.m_85841_(0.8F, 0.8F, 0.8F);
		m_93236_(stack, f_96547_, new TranslatableComponent(text).getString(), 205, y, 0xF5F8FA);
		stack.m_85849_();
	}
	
	protected void drawAttribute(PoseStack stack, String attribute, Object value, int x, int y)
	{
		RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
		stack.m_85836_();
		stack.m_85841_(0.8F, 0.8F, 0.8F);
		// value is joined by string concatenation, so numbers print in Java's default form.
		m_93236_(stack, f_96547_, new TranslatableComponent(attribute).getString() + ": " + value, x, y, 0xFFC800);
		stack.m_85849_();
	}
	
	protected void drawRecipeItem(Recipe recipe, Item item, int x, int z, boolean isResult)
	{
		ItemStack stack = new ItemStack(item);
		// A result uses the recipe's result count, while an ingredient uses its own count from
		// getCount; the same stack goes to both renderer calls.
		stack.m_41764_(isResult ? recipe.getResultCount() : recipe.getCount(item));
		f_96542_.m_115123_(stack, x, z);
		f_96542_.m_115174_(f_96547_, stack, x, z, null);
	}
	
	protected boolean isPageAvailable(int page)
	{
		// A later page is accepted when its first key is within the group. With 20 items, pages 0
		// and 1 pass and page 2 (36 >= 20) fails; with 18 items page 1 fails. Page 0 always passes.
		return page == 0 || page > 0 && page * 18 < getItemButtonGroup(selected_tab).size();
	}
	
	protected void setSelectedPage(int index)
	{
		// Unavailable pages are ignored and the current page is kept, e.g. -1 when the up arrow is
		// used on page 0.
		if (isPageAvailable(index))
		{
			selected_page = index;
			updatePages();
		}
	}
	
	protected void setSelectedTab(int index, TabButton button)
	{
		// Clears the highlight on every other tab, then always restarts at page 0 so a shorter tab
		// never opens on a page it lacks.
		for(TabButton button1 : tabButtons)
		{
			if (button1 != button && button1.isSelected()) 
				button1.setSelected(false);
		}
		button.setSelected(true);
		selected_tab = index;
		setSelectedPage(0);
	}
	
	protected void setSelectedItem(Item item, ItemButton button)
	{
		// Clears the selection across all five tabs, hidden ones included, so at most one item
		// button stays highlighted; page visibility is left alone.
		for (int i = 0; i < 5; i++)
		{
			HashMap<Integer, ItemButton> group = getItemButtonGroup(i);
			for (int d = 0; d < group.size(); d++)
			{
				ItemButton button1 = group.get(d);
				if (button1 != button && button1.isSelected()) 
					button1.setSelected(false);
			}
		}
		button.setSelected(true);
		selected_item = item;
	}
	
	@OnlyIn(Dist.CLIENT)
	class TabButton extends AbstractButton
    {
		private boolean selected;
		private final String name;
		private final Item item;
		private final int type;
		
		public TabButton(int xIn, int yIn, int type)
		{
			super(xIn, yIn, 22, 22, new TextComponent(""));
			this.type = type;
			// type picks the icon item and the name used in the tooltip key ava.gui.tab.<name>;
			// any value outside 1 to 4 acts as the sniper tab.
			switch (type)
			{
			case 1:
				item = Rifles.M4A1;
				name = "rifles";
				break;
			case 2:
				item = SubmachineGuns.X95R;
				name = "submachine_guns";
				break;
			case 3:
				item = Pistols.P226;
				name = "pistols";
				break;
			case 4:
				item = MiscItems.NRF_STANDARD_KEVLAR;
				name = "miscs";
				break;
			default:
				item = Snipers.MOSIN_NAGANT;
				name = "snipers";
				break;
			}
		}

		@Override
		public void m_5691_()
		{
			setSelectedTab(type, this);
		}

		@Override
		public void m_6303_(PoseStack p_230431_1_, int p_230431_2_, int p_230431_3_, float p_230431_4_)
		{
			RenderSystem.m_157456_(0, GUN_CRAFTING_GUI);
			RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
			int x = 0;
			// A selected or hovered tab uses the sprite one width to the right, u=22 instead of 0.
			if (selected || m_5702_())
				x += f_93618_;
			m_93228_(p_230431_1_, f_93620_, f_93621_, x, 219, f_93618_, f_93619_);
			ItemRenderer renderer = GunCraftingGUI.this.f_96542_;
			renderer.f_115093_ = 100.0F;
			renderer.m_115123_(new ItemStack(item), f_93620_ + 3, f_93621_ + 3);
			renderer.f_115093_ = 0.0F;
		}
		
		@Override
		public void m_7428_(PoseStack stack, int mouseX, int mouseY)
		{
			GunCraftingGUI.this.m_96602_(stack, new TextComponent(I18n.m_118938_("ava.gui.tab." + name)), mouseX, mouseY);
		}
		
		@Override
		public void m_142291_(NarrationElementOutput narrationElementOutput)
		{
			m_168802_(narrationElementOutput);
		}
		
		public boolean isSelected()
		{
			return selected;
		}
		
		public void setSelected(boolean selectedIn)
		{
			selected = selectedIn;
		}
    }
	
	@OnlyIn(Dist.CLIENT)
	class ItemButton extends AbstractButton
    {
		private boolean selected;
		private Item item;
		
		public ItemButton(int xIn, int yIn, Item item)
		{
			super(xIn, yIn, 18, 18, new TextComponent(""));
			this.item = item;
		}

		@Override
		public void m_5691_()
		{
			setSelectedItem(item, this);
		}

		@Override
		public void m_6303_(PoseStack p_230431_1_, int p_230431_2_, int p_230431_3_, float p_230431_4_)
		{
			// The highlight sprite at 45,229 is drawn only while this item is selected, with the
			// same 2 px inset as the item icon.
			if (isSelected())
			{
				RenderSystem.m_157456_(0, GUN_CRAFTING_GUI);
				RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
				m_93228_(p_230431_1_, f_93620_ + 2, f_93621_ + 2, 45, 229, f_93618_, f_93619_);
			}
			ItemRenderer renderer = Minecraft.m_91087_().m_91291_();
			renderer.f_115093_ = 100.0F;
			renderer.m_115123_(new ItemStack(item), f_93620_ + 2, f_93621_ + 2);
			renderer.f_115093_ = 0.0F;
		}
		
		@Override
		public void m_7428_(PoseStack stack, int mouseX, int mouseY)
		{
			GunCraftingGUI.this.m_96602_(stack, new TextComponent(I18n.m_118938_(item.m_5524_())), mouseX, mouseY);
		}
		
		@Override
		public void m_142291_(NarrationElementOutput narrationElementOutput)
		{
			m_168802_(narrationElementOutput);
		}
		
		public boolean isSelected()
		{
			return selected;
		}
		
		public void setSelected(boolean selectedIn)
		{
			selected = selectedIn;
		}
    }
	
	@OnlyIn(Dist.CLIENT)
	class PageButton extends AbstractButton
    {
		/**
		 * true moves back one page and false moves forward one.
		 */
		private final boolean up;
		/**
		 * This is recomputed on each draw, so a click acts on the availability from the last frame
		 * drawn.
		 */
		private boolean isAvailable;
		
		public PageButton(int xIn, int yIn, boolean up)
		{
			super(xIn, yIn, 22, 11, new TextComponent(""));
			this.up = up;
		}

		@Override
		public void m_5691_()
		{
			if (isAvailable)
				setSelectedPage(getPage());
		}

		@Override
		public void m_6303_(PoseStack p_230431_1_, int p_230431_2_, int p_230431_3_, float p_230431_4_)
		{
			isAvailable = isPageAvailable(getPage());
			RenderSystem.m_157456_(0, GUN_CRAFTING_GUI);
			RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
			// u starts at 176 for up and 110 for down, gains 22 if the page exists and 22 more
			// when hovered; an available, hovered up arrow uses u=220.
			int x = up ? 176 : 110;
			if (isAvailable)
			{
				x += f_93618_;
				if (m_5702_())
					x += f_93618_;
			}
			m_93228_(p_230431_1_, f_93620_, f_93621_, x, 219, f_93618_, f_93619_);
		}
		
		private int getPage()
		{
			return selected_page + (up ? -1 : 1);
		}
		
		@Override
		public void m_142291_(NarrationElementOutput narrationElementOutput)
		{
			m_168802_(narrationElementOutput);
		}
    }
	
	@OnlyIn(Dist.CLIENT)
	class CraftButton extends AbstractButton
    {
		/**
		 * true crafts the selected item and false crafts its magazine, passed on to onCraft.
		 */
		private boolean forGun;
		/**
		 * Gives a pressed look, set on a successful click and cleared again in m_7691_.
		 */
		private boolean selected;
		/**
		 * Air means there is nothing to craft, and the button stays disabled.
		 */
		private Item item = Items.f_41852_;
		
		public CraftButton(int xIn, int yIn, boolean forGun)
		{
			super(xIn, yIn, 22, 9, new TextComponent(""));
			this.forGun = forGun;
		}

		@Override
		public void m_5691_()
		{
			if (f_93623_)
			{
				onCraft(forGun);
				selected = true;
			}
		}
		
		@Override
		public void m_7691_(double p_231000_1_, double p_231000_3_)
		{
			if (f_93623_)
				selected = false;
		}
		
		public void setItem(Item item)
		{
			this.item = item;
		}

		@Override
		public void m_6303_(PoseStack p_230431_1_, int p_230431_2_, int p_230431_3_, float p_230431_4_)
		{
			Player player = Minecraft.m_91087_().f_91074_;
			if (player == null)
				return;
			// Recomputed every frame: air disables the button; otherwise the item's recipe must
			// pass canCraft for selected_item.
			f_93623_ = item != Items.f_41852_ && ((IHasRecipe) item).getRecipe().canCraft(player, selected_item);
			RenderSystem.m_157456_(0, GUN_CRAFTING_GUI);
			RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
			// u starts at 44, gains 22 when hovered and 22 when pressed, or 44 when disabled, so a
			// disabled button uses u=88.
			int x = 44;
			if (f_93623_)
			{
				if (m_5702_())
					x += f_93618_;
				if (selected)
					x += f_93618_;
			}
			else
				x += f_93618_ * 2;
			m_93228_(p_230431_1_, f_93620_, f_93621_, x, 219, f_93618_, f_93619_);
			// The label is centred on the button, in colour 0xD5FF when enabled and 0xFF0000 when
			// not.
			m_93208_(p_230431_1_, GunCraftingGUI.this.f_96547_, "Craft", f_93620_ + f_93618_ / 2, f_93621_, f_93623_ ? 0xD5FF : 0xFF0000);
		}
		
		@Override
		public void m_142291_(NarrationElementOutput narrationElementOutput)
		{
			m_168802_(narrationElementOutput);
		}
    }
}
