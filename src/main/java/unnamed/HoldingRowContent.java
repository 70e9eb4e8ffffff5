/*
 * Composable body that lays out one holding's detail card. The card holds a symbol badge, a
 * heading built from the title and currency, and a large amount with a note. Below these come a
 * rounded pill with two metrics, an optional delta line and two equal-width buttons. The
 * constructor captures every value the layout reads, and invoke emits the UI nodes into the passed
 * UiComposer when its change flags require it. Each nested layout node repeats one sequence:
 * start, create or reuse, set policy, locals, key hash and modifier, add children, then end. The
 * ends must mirror the starts exactly.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.Arrays;
import java.util.Locale;

public final class HoldingRowContent
    implements TriFunction
{
  /**
   * Reads the composer from object2 and the change flags from object3. Always returns
   * UnitResult.INSTANCE.
   */
  @Override
  public final Object invoke(Object object1, Object object2, Object object3) {
        ScreenRepository holding = this.holding;
        LocalizedStrings strings = holding.strings;
        UiComposer composer = (UiComposer)object2;
        int intValue = (Integer)object3;
        // When shouldExecute returns false, the else branch skips to the group end, leaving the
        // earlier output in place.
        if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 16))
        {
          DefaultModifier modifier = DefaultModifier.INSTANCE;
          // Outer column: title, amount, summary pill and action buttons
          UiModifier columnModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.c.c(modifier, 1.0F), 20.0F, 0.0F, 20.0F, 28.0F, 2);
          HorizontalAlign columnAlign = Alignments.columnAlignment;
          ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.columnArrangement, columnAlign, composer, 48);
          // The key hash and local map are captured before startNode, and every node setup below
          // follows the same order.
          int columnKeyHash = composer.compoundKeyHash;
          LocalMap columnLocals = composer.currentLocalMap();
          UiModifier columnMaterialized = ModifierUtils.materialize(composer, columnModifier);
          NodeConstructor constructor = UiNodeSetters.constructor;
          composer.startNode();
          // inserting is true when the node does not exist yet, so it is created; otherwise the
          // existing node at this position is reused.
          if (composer.inserting)
          {
            composer.createNode(constructor);
          }
          else
          {
            composer.useNode();
          }
          NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
          Updaters.set(composer, setMeasurePolicy, columnPolicy);
          NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
          Updaters.set(composer, setLocalMap, columnLocals);
          NodeSetter setKeyHash = UiNodeSetters.setCompositeKeyHash;
          // The key hash is written only for a new node or when it differs from the remembered
          // value, which avoids redundant updates.
          if (composer.inserting || !Flows.areEqual(composer.rememberedValue(), columnKeyHash))
          {
            StringFormat.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
          }
          NodeSetter setModifier = UiNodeSetters.setModifier;
          Updaters.set(composer, setModifier, columnMaterialized);
          Object[] arrayOfObject = new Object[2];
          String title = this.title;
          SymbolBadge.render(title, 44.0F, null, composer, 48);
          Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(modifier, 8.0F));
          String titleFormat = strings.titleFormat;
          arrayOfObject[0] = TextUtils2.display(title);
          // Lowercasing with Locale.ROOT keeps the currency code independent of the device locale,
          // so rules such as the Turkish dotless i never apply.
          Locale locale = Locale.ROOT;
          arrayOfObject[1] = this.currencyCode.toLowerCase(locale);
          // titleFormat receives two arguments: the display form of the title and the lowercased
          // code. For code USD the second argument is "usd".
          String heading = String.format(titleFormat, Arrays.copyOf(arrayOfObject, 2));
          long titleColor = Themes.colors(composer).textPrimary;
          TextWeight strong = TextWeight.strong;
          Icons2.text(heading, null, titleColor, TextUnits.sp(17), strong, null, new TextAlignValue(3), 0, 0, null, composer, 27648, 0, 1954);
          RowLabels labels = this.labels;
          Icons2.text(labels.header, null, Themes.colors(composer).textSecondary, TextUnits.sp(12), null, null, new TextAlignValue(3), 0, 0, null, composer, 3072, 0, 1970);
          Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(modifier, 18.0F));
          Double amount = this.amount;
          String dash = "\u2014";
          // A null amount shows an em dash instead of a number.
          String amountText = amount == null ? "\u2014" : TextUtils2.display(UiComponentsKt.formatSignedCurrency(amount.doubleValue()));
          long amountSize = TextUnits.sp(36);
          Icons2.text(amountText, null, this.amountColor, amountSize, strong, null, null, 0, 0, null, composer, 27648, 0, 2018);
          Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(modifier, 4.0F));
          // The note is chosen in this order: empty when there is no amount, flaggedNote when
          // hasChange is set, positiveNote above zero, and otherwise negativeNote. So an amount of
          // exactly 0.0 with no change gets negativeNote.
          Icons2.text(amount == null ? "" : this.hasChange ? labels.flaggedNote : amount.doubleValue() > 0.0 ? labels.positiveNote : labels.negativeNote, null, Themes.colors(composer).textTertiary, TextUnits.sp(13), null, null, new TextAlignValue(3), 0, 0, null, composer, 3072, 0, 1970);
          Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(modifier, 16.0F));
          // Summary pill row
          VerticalAlign rowAlign = Alignments.rowAlignment;
          UiModifier pillClip = ModifierUtils.clip(modifier, Shapes.rounded(999.0F));
          long pillColor = Themes.colors(composer).surfaceAlt;
          SimpleShape rectangle = BasicShapes.rectangle;
          UiModifier pillModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.b(pillClip, pillColor, rectangle), 16.0F, 9.0F);
          RowMeasurePolicy pillPolicy = RowLayouts.rowMeasurePolicy(Arrangements.rowArrangement, rowAlign, composer, 48);
          int pillKeyHash = composer.compoundKeyHash;
          LocalMap pillLocals = composer.currentLocalMap();
          UiModifier pillMaterialized = ModifierUtils.materialize(composer, pillModifier);
          composer.startNode();
          if (composer.inserting)
          {
            composer.createNode(constructor);
          }
          else
          {
            composer.useNode();
          }
          // Same node setup as the outer column, reusing the setters fetched there.
          Updaters.set(composer, setMeasurePolicy, pillPolicy);
          Updaters.set(composer, setLocalMap, pillLocals);
          if (composer.inserting || !Flows.areEqual(composer.rememberedValue(), pillKeyHash))
          {
            StringFormat.updateKeyHash(pillKeyHash, composer, pillKeyHash, setKeyHash);
          }
          Updaters.set(composer, setModifier, pillMaterialized);
          Double quantity = this.quantity;
          String quantityText = quantity == null ? "\u2014" : TextUtils2.display(UiComponentsKt.formatSignedCurrency(quantity.doubleValue()));
          // Negative quantities use the alert color, while null, zero and positive ones use the
          // standard color. Because the test is !(q >= 0), a NaN quantity also takes the alert
          // color.
          long quantityColor = quantity != null && !(quantity.doubleValue() >= 0.0) ? Colors.alert : Colors.standard;
          long metricSize = TextUnits.sp(13);
          TextWeight medium = TextWeight.medium;
          Icons2.text(quantityText, null, quantityColor, metricSize, medium, null, null, 0, 0, null, composer, 27648, 0, 2018);
          Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(modifier, 5.0F));
          Icons2.text(labels.firstMetricLabel, null, Themes.colors(composer).textSecondary, TextUnits.sp(12), null, null, null, 0, 0, null, composer, 3072, 0, 2034);
          Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(modifier, 14.0F));
          Double percentChange = this.percentChange;
          // The change is negated before formatting, so 3.0 is formatted as -3.0 and -2.0 as 2.0.
          // A null value shows the dash. The text is always drawn in the alert color.
          String percentText = percentChange != null ? TextUtils2.display(UiComponentsKt.formatSignedCurrency(-percentChange.doubleValue())) : dash;
          long alertColor = Colors.alert;
          Icons2.text(percentText, null, alertColor, TextUnits.sp(13), medium, null, null, 0, 0, null, composer, 27648, 0, 2018);
          Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(modifier, 5.0F));
          Icons2.text(labels.secondMetricLabel, null, Themes.colors(composer).textSecondary, TextUnits.sp(12), null, null, null, 0, 0, null, composer, 3072, 0, 2034);
          // Closes the pill row, whose children are the four texts and two spacers above.
          composer.endGroup(true);
          Order changeInfo = this.changeInfo;
          // Each branch opens a group under its own key, and the shared endGroup(false) below
          // closes it. This keeps the group structure balanced whether or not a delta is present.
          if (changeInfo.delta != null)
          {
            StringFormat.startGroupWithSpacer(composer, -314518718, modifier, 10.0F, composer);
            // Any leading "+" from the formatter is dropped before the value goes into
            // deltaFormat, while a leading minus is kept.
            Icons2.text(String.format(labels.deltaFormat, Arrays.copyOf(new Object[]{TextUtils2.display(StringUtils.removePrefix(UiComponentsKt.formatSignedCurrency(changeInfo.delta.doubleValue()), "+"))}, 1)), null, Themes.colors(composer).textSecondary, TextUnits.sp(12), null, null, new TextAlignValue(3), 0, 0, null, composer, 3072, 0, 1970);
          }
          else
          {
            composer.startReplaceGroup(-336544652);
          }
          composer.endGroup(false);
          Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(modifier, 20.0F));
          // Action buttons row
          RowMeasurePolicy buttonRowPolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(10.0F), Alignments.buttonRowAlignment, composer, 6);
          int buttonRowKeyHash = composer.compoundKeyHash;
          LocalMap buttonRowLocals = composer.currentLocalMap();
          UiModifier buttonRowMaterialized = ModifierUtils.materialize(composer, modifier);
          composer.startNode();
          if (composer.inserting)
          {
            composer.createNode(constructor);
          }
          else
          {
            composer.useNode();
          }
          Updaters.set(composer, setMeasurePolicy, buttonRowPolicy);
          Updaters.set(composer, setLocalMap, buttonRowLocals);
          if (composer.inserting || !Flows.areEqual(composer.rememberedValue(), buttonRowKeyHash))
          {
            StringFormat.updateKeyHash(buttonRowKeyHash, composer, buttonRowKeyHash, setKeyHash);
          }
          Updaters.set(composer, setModifier, buttonRowMaterialized);
          if (!(1.0F > 0.0))
          {
            Requirements.invalidArgument("invalid weight; must be greater than zero");
          }
          // A weight of 1 on both buttons splits the row width equally once the spacing is taken
          // out. leadingShape is the ClickAction passed to this button's modifier chain.
          UiModifier leadingButton = androidx.compose.foundation.a.f(androidx.compose.foundation.a.b(ModifierUtils.clip(androidx.compose.foundation.layout.c.e(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), 48.0F), Shapes.rounded(12.0F)), Themes.colors(composer).surfaceAlt, rectangle), false, null, this.leadingShape, 7);
          BoxAlign boxAlign = Alignments.boxAlignment;
          BoxMeasurePolicy leadingPolicy = BoxLayouts.boxMeasurePolicy(boxAlign, false);
          int leadingKeyHash = composer.compoundKeyHash;
          LocalMap leadingLocals = composer.currentLocalMap();
          UiModifier leadingMaterialized = ModifierUtils.materialize(composer, leadingButton);
          composer.startNode();
          if (composer.inserting)
          {
            composer.createNode(constructor);
          }
          else
          {
            composer.useNode();
          }
          Updaters.set(composer, setMeasurePolicy, leadingPolicy);
          Updaters.set(composer, setLocalMap, leadingLocals);
          if (composer.inserting || !Flows.areEqual(composer.rememberedValue(), leadingKeyHash))
          {
            StringFormat.updateKeyHash(leadingKeyHash, composer, leadingKeyHash, setKeyHash);
          }
          Updaters.set(composer, setModifier, leadingMaterialized);
          // This label comes from the repository, whereas the trailing button's label comes from
          // its LocalizedStrings.
          Icons2.text(holding.primaryButtonLabel, null, Themes.colors(composer).textPrimary, 0L, medium, null, null, 0, 0, null, composer, 24576, 0, 2026);
          composer.endGroup(true);
          float weight = 1.0F;
          if (!(1.0F > 0.0))
          {
            Requirements.invalidArgument("invalid weight; must be greater than zero");
          }
          // Built the same way as the leading button, but filled with the alert color and given
          // trailingShape.
          UiModifier trailingButton = androidx.compose.foundation.a.f(androidx.compose.foundation.a.b(ModifierUtils.clip(androidx.compose.foundation.layout.c.e(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), 48.0F), Shapes.rounded(12.0F)), alertColor, rectangle), false, null, trailingShape, 7);
          BoxMeasurePolicy trailingPolicy = BoxLayouts.boxMeasurePolicy(boxAlign, false);
          int trailingKeyHash = composer.compoundKeyHash;
          LocalMap trailingLocals = composer.currentLocalMap();
          UiModifier trailingMaterialized = ModifierUtils.materialize(composer, trailingButton);
          composer.startNode();
          if (composer.inserting)
          {
            composer.createNode(constructor);
          }
          else
          {
            composer.useNode();
          }
          Updaters.set(composer, setMeasurePolicy, trailingPolicy);
          Updaters.set(composer, setLocalMap, trailingLocals);
          if (composer.inserting || !Flows.areEqual(composer.rememberedValue(), trailingKeyHash))
          {
            StringFormat.updateKeyHash(trailingKeyHash, composer, trailingKeyHash, setKeyHash);
          }
          Updaters.set(composer, setModifier, trailingMaterialized);
          Icons2.text(strings.secondaryButtonLabel, null, ColorValue.contrast, 0L, medium, null, null, 0, 0, null, composer, 24960, 0, 2026);
          // These three ends close, in order, the trailing button, the button row and the outer
          // column. The leading button was closed earlier.
          composer.endGroup(true);
          composer.endGroup(true);
          composer.endGroup(true);
        }
        else
        {
          composer.skipToGroupEnd();
        }
    return UnitResult.INSTANCE;
  }

    /**
     * Source of the optional delta; when its delta is null, no delta line is drawn.
     */
    public final Order changeInfo;

    public final String currencyCode;

    /**
     * Shown in the pill, with a dash when null.
     */
    public final Double quantity;

    /**
     * Shown negated in the pill, with a dash when null.
     */
    public final Double percentChange;

    /**
     * When an amount exists, this selects flaggedNote over the sign-based notes.
     */
    public final boolean hasChange;

    public final Double amount;

    /**
     * Packed color value, used only for the large amount text.
     */
    public final long amountColor;

    public final String title;

    /**
     * Supplies the header, the three notes, both metric labels and the delta format.
     */
    public final RowLabels labels;

    /**
     * Provides the LocalizedStrings and the leading button's label.
     */
    public final ScreenRepository holding;

    public final ClickAction leadingShape;

    public final ClickAction trailingShape;

  /**
   * Stores the values that invoke reads, without validating them. currencyCode, labels, holding
   * and changeInfo are dereferenced there, so they must be non-null before invoke runs.
   */
  public HoldingRowContent(String title, ScreenRepository holding, String currencyCode, RowLabels labels, Double amount, long amountColor, boolean hasChange, Order changeInfo, Double quantity, Double percentChange, ClickAction leadingShape, ClickAction trailingShape)
  {

    this.title = title;

  this.holding = holding;

    this.currencyCode = currencyCode;

     this.labels = labels;

     this.amount = amount;

      this.amountColor = amountColor;

     this.hasChange = hasChange;

      this.changeInfo = changeInfo;

     this.quantity = quantity;

      this.percentChange = percentChange;

     this.leadingShape =leadingShape;

      this.trailingShape =trailingShape;
  }
}
