/*
 * Exposes a list of VerlaufInfo entries as a read-only five-column Swing table model: created
 * time, answered count, question count, exam-mode icon and last-edited time. The list is held by
 * reference, and the renderer reads the same list through the package-visible history field.
 */
package app.ui;

import DormeRix.VerlaufInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.table.AbstractTableModel;

final class HistoryTableModel extends AbstractTableModel {
    /**
     * Raw list; every element must be a VerlaufInfo, or the casts below throw ClassCastException.
     */
    ArrayList history;
    private HistoryView owner;

    HistoryTableModel( HistoryView owner, ArrayList list ) {
        this.owner = owner;
        this.history = list;
    }

    /**
     * Declaring ImageIcon for column 3 lets JTable's default icon renderer draw the images.
     */
    public final Class getColumnClass(int column) {
      //noinspection SwitchStatementWithoutDefaultBranch
        switch ( column ) {
            case 3:
                return ImageIcon.class;
        }
        return String.class;
    }

    public final boolean isCellEditable(int row, int column) {
        return false;
    }

    public final String getColumnName(int column) {
        switch ( column ) {
           case 0:
              return "Prüfung erstellt";
           case 1:
              return "Beantwortete Fragen";
           case 2:
              return "# Fragen";
           case 3:
              return "Prüfungsmodus";
           default:
              // The default branch names column 4, the last of the five columns.
              return "Zuletzt bearbeitet";
        }
    }

    public final int getRowCount() {
        return history.size();
    }

    public final int getColumnCount() {
        return 5;
    }

    public final Object getValueAt(int row, int column) {
       // The timestamps are passed to new Date(long), so they are epoch milliseconds; for example,
       // they render as "05.03.15 14:07".
       SimpleDateFormat formatter = new SimpleDateFormat( "dd.MM.yy HH:mm" );

       switch ( column ) {
          case 0:
             return formatter.format( new Date( ( ( VerlaufInfo ) history
                .get( row ) ).getErstelt() ) );
          case 1:
             return ( ( VerlaufInfo ) history.get( row ) ).anzahlBeatworteteFragen();
          case 2:
             return ( ( VerlaufInfo ) history.get( row ) ).anzahlFragen();
          case 3:
             // A new ImageIcon is loaded from the classpath on each call, choosing the ok or false
             // image.
             return ( ( VerlaufInfo ) history.get( row ) ).prüfungsmodus()
                ? new ImageIcon(
                   getClass().getResource( "/Allgemein/Bilder/status_display_ok.gif" ) )
                : new ImageIcon( getClass().getResource(
                   "/Allgemein/Bilder/status_display_false.gif" ) );
          default:
             return formatter.format( new Date( ( ( VerlaufInfo ) history
                .get( row ) ).zuletztBearbeitet() ) );
       }
    }
}
