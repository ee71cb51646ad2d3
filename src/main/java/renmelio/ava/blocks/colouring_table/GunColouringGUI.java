/*
 * A container screen for picking a gun from the player's inventory and one of its skins, then
 * asking the server to paint it. Two indices drive it: current_index points into gunsInv, the guns
 * found in the inventory, and current_shown_index points into skins, the sub-guns of that gun's
 * family. update() rebuilds both lists on every label render. The four SelectButtons move the
 * indices, and PaintButton checks canPaint() and sends a PaintMessage through onPaint().
 */
package renmelio.ava.blocks.colouring_table;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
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
import renmelio.ava.items.miscs.Recipe;
import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.misc.packets.PaintMessage;

@OnlyIn(Dist.CLIENT)
public class GunColouringGUI extends AbstractContainerScreen<GunColouringTableContainer>
{
    private static final ResourceLocation GUN_COLOURING_GUI = new ResourceLocation("ava:textures/gui/gun_colouring_table.png");
    /**
     * Index into gunsInv of the gun being painted; it is not clamped when the inventory shrinks,
     * so every reader checks it against the list first.
     */
    private int current_index = 0;
    /**
     * Index into skins of the skin in the middle slot; it is reset to 0 whenever another gun is
     * selected.
     */
    private int current_shown_index = 0;
    private ArrayList<AVAItemGun> gunsInv = new ArrayList<>();
    private ArrayList<AVAItemGun> skins = new ArrayList<>();
    /**
     * Holds every widget added through m_142416_, so m_7027_ can find the hovered one for its
     * tooltip.
     */
    private final List<AbstractWidget> buttons = new ArrayList<>();
	
	public GunColouringGUI(GunColouringTableContainer screenContainer, Inventory inv, Component titleIn)
	{
		super(screenContainer, inv, titleIn);
		// The 230 by 219 size is the background's area in the texture; the button sprites sit
		// below it, at v = 219.
		this.f_97726_ = 230;
		this.f_97727_ = 219;
	}
	
	@Override
	protected void m_7856_()
	{
		super.m_7856_();
		// Clearing first keeps buttons from holding the widgets of an earlier m_7856_ call a
		// second time.
		this.m_169413_();
		// The top pair at y + 45 steps through skins and the bottom pair at y + 90 steps through
		// guns; the two booleans are left, then forSkin.
		this.m_142416_(new GunColouringGUI.SelectButton(this.f_97735_ + 60, this.f_97736_ + 45, true, true));
		this.m_142416_(new GunColouringGUI.SelectButton(this.f_97735_ + 162, this.f_97736_ + 45, false, true));
		this.m_142416_(new GunColouringGUI.SelectButton(this.f_97735_ + 46, this.f_97736_ + 90, true, false));
		this.m_142416_(new GunColouringGUI.SelectButton(this.f_97735_ + 88, this.f_97736_ + 90, false, false));
		this.m_142416_(new PaintButton(this.f_97735_ + 99, this.f_97736_ + 84));
	}

	@Override
	protected void m_169413_()
	{
		super.m_169413_();
		this.buttons.clear();
	}

	@Override
	protected <T extends GuiEventListener & Widget & NarratableEntry> T m_142416_(T button)
	{
		this.buttons.add((AbstractWidget) button);
		return super.m_142416_(button);
	}

	@Override
	protected void m_7027_(PoseStack stack, int mouseX, int mouseY)
	{
		// The title uses skins as built by the previous update() call, since update() runs only
		// after it; on the first frame skins is empty, so no title is drawn.
		if (this.getShownGun(current_shown_index) != Items.f_41852_)
		{
			AVAItemGun gun = (AVAItemGun)this.getShownGun(current_shown_index);
			stack.m_85836_();
			stack.m_85841_(1.75F, 1.75F, 1.75F);
			this.m_93208_(stack, this.f_96547_, new TranslatableComponent(gun.m_5524_()).getString(), 67, 9, 150);
			stack.m_85849_();
		}
		
		this.update();
		
		// When there are no guns, or current_index is past the end after items were removed,
		// nothing more is drawn.
		if (gunsInv.size() <= current_index)
			return;
		// Set to 100 only for the item drawing below and reset to 0 at the end; the early return
		// above happens before it is changed.
		f_96542_.f_115093_ = 100;
		AVAItemGun selectedGun = this.gunsInv.get(this.current_index);
		this.f_96542_.m_115123_(new ItemStack(selectedGun), 64, 93);
		stack.m_85836_();
		stack.m_85841_(0.85F, 0.85F, 0.85F);
		this.m_93208_(stack, this.f_96547_, new TranslatableComponent(selectedGun.m_5524_()).getString(), 85, 132, 150);
		stack.m_85849_();
		// The neighbours at index - 1 and index + 1 are drawn small on either side of the primary
		// skin; getShownGun returns Items.f_41852_ past either end, so those slots stay empty.
		if (getShownGun(this.current_shown_index - 1) != Items.f_41852_)
			this.renderItemShown(stack, this.getShownGun(this.current_shown_index - 1), 14, 44, false);
		if (getShownGun(this.current_shown_index) != Items.f_41852_)
		{
			AVAItemGun gun = (AVAItemGun)this.getShownGun(current_shown_index);
			this.renderItemShown(stack, gun, 74, 12, true);
			// A master gun gets no recipe row; the gun itself is drawn at x = 124 instead.
			if (!gun.isMaster())
			{
				Recipe recipe = gun.getRecipe();
				// Ingredients are drawn in a row starting at x = 124, 18 pixels apart, each stack
				// sized to the recipe's count for that item.
				int f = 124;
				for (Item ingredient : recipe.getIngredients())
				{
					this.renderRecipeItem(recipe, ingredient, f, 93);
					f += 18;
				}
			}
			else
				this.f_96542_.m_115123_(new ItemStack(gun), 124, 93);
		}
		if (getShownGun(this.current_shown_index + 1) != Items.f_41852_)
			this.renderItemShown(stack, this.getShownGun(this.current_shown_index + 1), 166, 44, false);
		f_96542_.f_115093_ = 0;
		// Only the first hovered widget gets a tooltip; the mouse coordinates are made relative to
		// f_97735_ and f_97736_, the same origin the drawing above uses.
		for (AbstractWidget widget : this.buttons)
			if (widget.m_5702_())
			{
				widget.m_7428_(stack, mouseX - this.f_97735_, mouseY - this.f_97736_);
				break;
			}
	}

	@Override
	protected void m_7286_(PoseStack stack, float partialTicks, int mouseX, int mouseY)
	{
		if (this.f_96541_ == null)
			return;
		RenderSystem.m_157456_(0, GUN_COLOURING_GUI);
		// Centres the background; for example, a screen 430 wide gives x = (430 - 230) / 2 = 100.
		int x = (this.f_96543_ - this.f_97726_) / 2;
		int y = (this.f_96544_ - this.f_97727_) / 2;
		this.m_93228_(stack, x, y, 0, 0, this.f_97726_, this.f_97727_);
	}
	
	protected void renderRecipeItem(Recipe recipe, Item item, int x, int z)
    {
        ItemStack stack = new ItemStack(item);
        stack.m_41764_(recipe.getCount(item));
        this.f_96542_.m_115123_(stack, x, z);
        this.f_96542_.m_115174_(this.f_96547_, stack, x, z, null);
    }
	
	protected void renderItemShown(PoseStack poseStack, Item item, int x, int z, boolean primary)
    {
        ItemStack stack = new ItemStack(item);
        float d = (primary ? 5.75F : 3.45F);
        // The position is divided by the scale before scaling so that it lands near the given
        // pixel; the cast truncates, so x = 74 at scale 5.75 becomes 12 and ends up near 69.
        x /= d;
        z /= d;
        poseStack.m_85836_();
        RenderSystem.m_157429_(1, 1, 1, 1);
        poseStack.m_85841_(d, d, 1);
        this.f_96542_.m_115123_(stack, x, z);
        poseStack.m_85849_();
    }
	
	protected Item getShownGun(int index)
    {
        // Any index below 0, or at or past the end of skins, gives Items.f_41852_, which callers
        // compare against to skip drawing.
        return index < 0 ? Items.f_41852_ : skins.size() > index ? skins.get(index) : Items.f_41852_;
    }
	
	protected void update()
    {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null)
        	return;
        this.gunsInv.clear();
        // Every slot holding an AVAItemGun adds it, so the same gun in two slots appears twice.
        for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++)
            if (player.m_150109_().m_8020_(slot).m_41720_() instanceof AVAItemGun)
                this.gunsInv.add((AVAItemGun) player.m_150109_().m_8020_(slot).m_41720_());
        this.skins.clear();
        // skins stays empty when current_index is out of range; the copy means the next clear()
        // acts on this screen's own list, not on the one getSkinsFromGun returned.
        if (isIndexAvailable(this.current_index, false))
            this.skins = new ArrayList<>(this.getSkinsFromGun(this.gunsInv.get(this.current_index)));
    }
	
	protected ArrayList<AVAItemGun> getSkinsFromGun(AVAItemGun gun)
	{
		ArrayList<AVAItemGun> guns = gun.getSubGuns();
		// A gun with sub-guns counts as an origin and lists its own sub-guns; any other gun lists
		// its master's, so picking a skin shows the same choices as picking its master.
		return isOrigin(gun) ? guns : gun.getMaster().getSubGuns();
	}
	
	protected boolean isOrigin(AVAItemGun gun)
    {
        return !gun.getSubGuns().isEmpty();
    }
	
	protected void setGunShown(int index)
	{
        if (isIndexAvailable(index, true))
            this.current_shown_index = index;
    }
	
	protected void setGunSelected(int index)
	{
        if (isIndexAvailable(index, false))
        {
            this.current_shown_index = 0;
            this.current_index = index;
        }
    }
	
	protected boolean isIndexAvailable(int index, boolean forSkin)
	{
        return index >= 0 && (forSkin ? this.skins.size() > index : this.gunsInv.size() > index);
    }
	
	protected boolean canPaint()
	{
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null)
        	return false;
        if (isIndexAvailable(this.current_shown_index, true))
        {
            AVAItemGun selected = skins.get(this.current_shown_index);
            // Origin guns, and players whose m_7500_ returns true, can always paint; otherwise the
            // skin's recipe decides through canCraft.
            return isOrigin(selected) || player.m_7500_() ? true : selected.getRecipe().canCraft(player, selected);
        }
        return false;
    }
	
	protected void onPaint()
	{
        if (canPaint())
        {
            // canPaint checks only the skin index, so the gun index is checked here before gunsInv
            // is read.
            if (!isIndexAvailable(this.current_shown_index, true) || !isIndexAvailable(this.current_index, false))
            	return;
            AVAItemGun from = gunsInv.get(this.current_index), to = skins.get(this.current_shown_index);
            AVAPackets.INSTANCE.sendToServer(new PaintMessage(from, to));
        }
    }
	
	/**
	 * An arrow button that moves current_index, or current_shown_index when forSkin is set, one
	 * step left or right.
	 */
	@OnlyIn(Dist.CLIENT)
    class SelectButton extends AbstractButton
    {
        private boolean left;
        private boolean forSkin;
        /**
         * Set on each render from isIndexAvailable and read on click, so a click uses the state
         * from the last frame.
         */
        private boolean isAvailable;
        
        public SelectButton(int xIn, int yIn, boolean left, boolean forSkin)
        {
            super(xIn, yIn, 10, 22, new TextComponent(""));
            this.left = left;
            this.forSkin = forSkin;
        }

        public void m_5691_()
        {
            GunColouringGUI gui = GunColouringGUI.this;
            if (this.isAvailable)
            {
                if (this.forSkin)
                    if (this.left)
                        gui.setGunShown(gui.current_shown_index - 1);
                    else
                        gui.setGunShown(gui.current_shown_index + 1);
                else
                    if (this.left)
                        gui.setGunSelected(gui.current_index - 1);
                    else
                        gui.setGunSelected(gui.current_index + 1);
            }
        }

        public void m_6303_(PoseStack stack, int mouseX, int mouseY, float partialTicks)
        {
            this.isAvailable = GunColouringGUI.this.isIndexAvailable(getIndex(), this.forSkin);
            RenderSystem.m_157456_(0, GunColouringGUI.GUN_COLOURING_GUI);
            // Texture u starts at 96 for left and 66 for right, adds the width of 10 when the
            // target index exists, and adds another 10 when hovered; a hovered, available left
            // arrow uses u = 116.
            int x = this.left ? 96 : 66;
            if (this.isAvailable)
            {
                x += this.f_93618_;
                if (this.m_5702_())
                    x += this.f_93618_;
            }
            this.m_93228_(stack, this.f_93620_, this.f_93621_, x, 219, this.f_93618_, this.f_93619_);
        }
        
        private int getIndex()
        {
            GunColouringGUI gui = GunColouringGUI.this;
            return (this.forSkin ? gui.current_shown_index : gui.current_index) + (this.left ? -1 : 1);
        }

        public void m_142291_(NarrationElementOutput output)
        {
            this.m_168802_(output);
        }
    }
    
	@OnlyIn(Dist.CLIENT)
    class PaintButton extends AbstractButton
    {
        private boolean selected;
        
        public PaintButton(int xIn, int yIn)
        {
            super(xIn, yIn, 22, 9, new TextComponent(""));
        }

        public void m_5691_()
        {
            if (this.f_93623_)
            {
                GunColouringGUI.this.onPaint();
                this.selected = true;
            }
        }

        public void m_7691_(double mouseX, double mouseY)
        {
            if (this.f_93623_)
                this.selected = false;
        }

        public void m_6303_(PoseStack stack, int mouseX, int mouseY, float partialTicks)
        {
            // f_93623_ is refreshed from canPaint() on every render and gates both the click and
            // the sprite choice.
            this.f_93623_ = GunColouringGUI.this.canPaint();
            RenderSystem.m_157456_(0, GunColouringGUI.GUN_COLOURING_GUI);
            // u is 0 normally, 22 when hovered or selected, 44 when both, and 44 when painting is
            // not possible.
            int x = 0;
            if (this.f_93623_ && this.m_5702_())
                x += this.f_93618_;
            if (this.f_93623_ && this.selected)
                x += this.f_93618_;
            if (!this.f_93623_)
                x += this.f_93618_ * 2;
            this.m_93228_(stack, this.f_93620_, this.f_93621_, x, 219, this.f_93618_, this.f_93619_);
            this.m_93208_(stack, GunColouringGUI.this.f_96547_, "Paint", this.f_93620_ + this.f_93618_ / 2, this.f_93621_, this.f_93623_ ? 54783 : 16711680);
        }

        public void m_142291_(NarrationElementOutput output)
        {
            this.m_168802_(output);
        }
    }
}
