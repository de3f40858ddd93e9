package app.suggest;

/**
 * Size-change callback that reports height growth to onItemExpand, but only while the item is both
 * expanded and descending.
 */
public final class ColumnSortCallback implements ji.p_2 {
   public final ji.l_2 $onItemExpand;
   public final boolean $isDescending;
   public final boolean $isExpanded;

   public ColumnSortCallback(ji.l_2 onItemExpand, boolean isExpanded, boolean isDescending) {
      this.$isExpanded = isExpanded;
      this.$isDescending = isDescending;
      this.$onItemExpand = onItemExpand;
   }

   @Override
   public final Object invoke(Object oldSizeArg, Object newSizeArg) {
      W0.m_2 oldSize = (W0.m_2)oldSizeArg;
      W0.m_2 newSize = (W0.m_2)newSizeArg;
      ji.l_2 onItemExpand = this.$onItemExpand;
      ki.l_2.h(onItemExpand, "$onItemExpand");
      boolean isExpanded = this.$isExpanded;
      if (isExpanded && this.$isDescending) {
         // lower 32 bits of the packed size values
         int newHeight = (int)(newSize.a & 4294967295L);
         int oldHeight = (int)(oldSize.a & 4294967295L);
         // The value is positive when the height grew and negative when it shrank; going from 300
         // to 420 reports 120.
         onItemExpand.g(newHeight - oldHeight);
      }

      return kotlin.Unit.INSTANCE;
   }
}
