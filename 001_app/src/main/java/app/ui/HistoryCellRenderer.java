/*
 * Colours each unselected row of the history table by the matching VerlaufInfo: pale green when
 * beendet() is true, white otherwise.
 */
package app.ui;

import DormeRix.VerlaufInfo;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class HistoryCellRenderer extends DefaultTableCellRenderer {
   private HistoryView owner;

   HistoryCellRenderer( HistoryView owner ) {
      this.owner = owner;
   }

   public final Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {
       final HistoryTableModel model = ( HistoryTableModel ) table.getModel();
       Component comp = super.getTableCellRendererComponent(table, value,
               isSelected, hasFocus, row, column);

       // Selected rows keep the selection colour; the default renderer's component is reused
       // across cells, so unselected cells must always get a background.
       if (!isSelected) {
         comp.setBackground( ( ( VerlaufInfo ) model.history.get( row ) )
            .beendet() ? new Color( 128, 255, 128 ) : Color.WHITE );
       }
       return comp;
   }
}
