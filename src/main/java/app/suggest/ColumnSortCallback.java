/*
 * Kotlin two-argument callback that takes an old and a new packed size value and reports the
 * change in their low 32 bits to onItemExpand. It does so only when both the expanded and
 * descending flags are set, and returns Unit in every case.
 */
package app.suggest;

public final class ColumnSortCallback implements kotlin.jvm.functions.Function2 {
   public final kotlin.jvm.functions.Function1 $onItemExpand;
   public final boolean $isDescending;
   public final boolean $isExpanded;

   public ColumnSortCallback(kotlin.jvm.functions.Function1 onItemExpand, boolean isExpanded, boolean isDescending) {
      this.$isExpanded = isExpanded;
      this.$isDescending = isDescending;
      this.$onItemExpand = onItemExpand;
   }

   @Override
   public final Object invoke(Object oldSizeArg, Object newSizeArg) {
      W0.m_2 oldSize = (W0.m_2)oldSizeArg;
      W0.m_2 newSize = (W0.m_2)newSizeArg;
      kotlin.jvm.functions.Function1 onItemExpand = this.$onItemExpand;
      // The null check on onItemExpand runs even when the flags skip the call.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onItemExpand, "$onItemExpand");
      boolean isExpanded = this.$isExpanded;
      if (isExpanded && this.$isDescending) {
         // lower 32 bits of the packed size values
         int newHeight = (int)(newSize.a & 4294967295L);
         int oldHeight = (int)(oldSize.a & 4294967295L);
         // Example: an old low half of 120 and a new one of 180 pass 60; a shrink passes a
         // negative number.
         onItemExpand.invoke(Integer.valueOf(newHeight - oldHeight));
      }

      return kotlin.Unit.INSTANCE;
   }
}
