/*
 * Builds the modal about dialog: a logo on the left and a tabbed pane on the right, with an OK
 * button centred below. The first tab is an HTML text pane holding product, version, contact and
 * legal text. The second tab is a plain-text version log. Clicks go to small listener objects
 * built with this dialog: DialogCloser on the button, WebsiteClickListener on the logo and
 * HyperlinkOpener on the text pane. The dialog is packed before the HTML text is set, so that text
 * does not drive its size.
 */
package app.ui;

import Allgemein.AppPaths;
import Allgemein.CommonUtils;
import Allgemein.PersistentState;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;

/**
 * Each field is a Swing component that the constructor creates and wires once.
 */
final class AboutDialog extends JDialog {
    private JButton okButton;
    private JLabel logoLabel;
    private JScrollPane scrollPane;
    private JTextPane textPane;
    private JTabbedPane tabbedPane;

    AboutDialog() {
         this.tabbedPane = new JTabbedPane();
         // Tabs sit down the left edge and scroll instead of wrapping when they do not fit.
         this.tabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
         this.tabbedPane.setTabPlacement(JTabbedPane.LEFT);
         this.tabbedPane.setFont(new Font("Tahoma", Font.PLAIN, 13));
         this.okButton = new JButton();
         this.logoLabel = new JLabel();
         this.scrollPane = new JScrollPane();
         this.textPane = new JTextPane();

         this.setTitle("Über");
         this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
         this.setBackground(AppPaths.WHITE_COLOR);
         // The dialog cannot be resized, so this minimum is also the smallest size pack can give
         // it.
         this.setMinimumSize(new Dimension(620, 550));
         this.setResizable(false);
         // The default modality type blocks the other windows of the application while the dialog
         // is open.
         this.setModalityType(Dialog.DEFAULT_MODALITY_TYPE);
         this.okButton.setText("Ok");
         // The button's action is handled by a DialogCloser that holds this dialog.
         this.okButton.addActionListener(new DialogCloser(this));

         // The logo is loaded from the classpath, so the image must be packaged at this resource
         // path.
         this.logoLabel.setIcon(new ImageIcon(this.getClass().getResource("/Allgemein/Bilder/logo.png"))); // NOI18N
         this.logoLabel.addMouseListener(new WebsiteClickListener(this));

         // No border, no scrollbars and a transparent background make the text look drawn straight
         // onto the dialog; text that does not fit is not scrollable.
         this.scrollPane.setBorder(null);
         this.scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
         this.scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
         this.scrollPane.setOpaque(false);

         this.textPane.setEditable(false);
         this.textPane.setBorder(null);
         // HTML content type makes the pane render the markup built below and turn its anchors
         // into hyperlink events.
         this.textPane.setContentType("text/html");
         HyperlinkOpener hyperlinkOpener = new HyperlinkOpener(this);
         // Only links in the about text are wired to HyperlinkOpener; the version log pane has no
         // hyperlink listener.
         this.textPane.addHyperlinkListener(hyperlinkOpener);
         this.textPane.setOpaque(false);

         this.scrollPane.setViewportView(this.textPane);

         this.tabbedPane.addTab("Über", this.scrollPane);

         // A monospaced font keeps continuation lines aligned: "1.0.2 : " is eight characters, and
         // the following line starts with eight spaces, so its text lines up under "Minimale".
         JTextPane versionLogPane = new JTextPane();
         versionLogPane.setFont(new Font("Monospaced", Font.PLAIN, 12));
         StringBuilder stringBuilder = new StringBuilder();
         stringBuilder.append("1.0.1 : Fehler in der Anzeige des Fortschritts wurden behoben\n");
         stringBuilder.append("1.0.2 : Minimale Festergröße wurde angepasst\n");
         stringBuilder.append("        Anzeige der Fragenquelle wurde hinzugefügt\n");
         stringBuilder.append("1.0.3 : Fehler, der durch Version 1.0.2 verursacht wurde, wurde behoben\n");
         stringBuilder.append("1.0.4 : Fontgrößen sind nun konfigurierbar\n");
         stringBuilder.append("        Version-Log wurde hinzugefügt\n");
         stringBuilder.append("1.0.5 : Korrektur der Diagrammwerte bei der Auswertung\n");
         stringBuilder.append("        Kombiantworten haben nun Zahlen\n");
         stringBuilder.append("        Links in About Fenster öffnen sich\n");
         stringBuilder.append("1.0.6 : Beim Auswertung einer Prüfung werden nun auch im Übungsmodus\n");
         stringBuilder.append("        Fragen als beantwortet angesehen, die \"nur\" angekreuzt wurden.\n");
         stringBuilder.append("1.0.7 : Standardhöhe der Bereiche für Frage und kommentierte Antwort\n");
         stringBuilder.append("        ist höher. Die Leiste in der Mitte kann weiterhin verschoben werden.\n");
         stringBuilder.append("1.0.8 : Probleme mit neuen Keys behoben.\n");
         stringBuilder.append("        Es wird schon vor Eingabe des Keys nach Updates gesucht.\n");
         versionLogPane.setText(stringBuilder.toString());
         versionLogPane.setEditable(false);
         // Not focusable, so the log is display-only and cannot take the keyboard caret.
         versionLogPane.setFocusable(false);
         this.tabbedPane.addTab("Version-Log", versionLogPane);

         // Horizontally, the logo and tabs form one row with a fixed 10 pixel gap on the right,
         // and the OK button is centred beneath them. Vertically, unrelated gaps separate the top
         // edge, the logo and tabs row (top-aligned), the button and the bottom edge.
         GroupLayout aboutDialogLayout = new GroupLayout(this.getContentPane());
         this.getContentPane().setLayout(aboutDialogLayout);
         aboutDialogLayout.setHorizontalGroup(aboutDialogLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addGroup(aboutDialogLayout.createSequentialGroup()
                    .addComponent(this.logoLabel)
                    .addComponent(this.tabbedPane).addGap(10, 10, 10))
            .addComponent(this.okButton));
         aboutDialogLayout.setVerticalGroup(aboutDialogLayout.createSequentialGroup()
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(aboutDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
               .addComponent(this.logoLabel).addComponent(this.tabbedPane))
               .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
               .addComponent(this.okButton).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED));
         // pack runs while the text pane is still empty, so the size comes from the other
         // components and the 620 by 550 minimum, not from the HTML set below.
         this.pack();
         StringBuilder builder = new StringBuilder();

         builder.append("<h1>Musterfirma Prüfungstrainer Heilpraktiker für Psychotherapie</h1>");

         // Each version is joined as major.minor.patch from PersistentState; for example 1, 0 and
         // 8 give "1.0.8". Trainer and question versions are read separately.
         builder.append("<font size=3 face=tahoma><p>Trainer-Version: ").append(PersistentState.getJarMajor()).append(".")
            .append(PersistentState.getJarMinor()).append(".")
            .append(PersistentState.getJarPatch()).append("<br>Fragen-Version: ")
            .append(PersistentState.getFestMajor()).append(".")
            .append(PersistentState.getFestMinor()).append(".")
            .append(PersistentState.getFestPatch()).append("<br><br>").append("Inhalte (c) 2012-2015 <a href=http://www.musterfirma.example>Musterfirma AG</a><br>")
            .append("Software (c) 2012-2015 Max Mustermann<br>")
            .append("Anregungen, Kritik und Hinweise zu Fehlern bitte an ")
            .append("<a href=mailto:feedback@musterfirma.example>")
            .append(" feedback@musterfirma.example</a> senden.<br>")
            .append("Der Musterfirma Prüfungstrainer im Internet: ")
            .append("<a href=http://www.pruefungstrainer.example>http://www.pruefungstrainer.example</a>")
            .append("</p><br><p><b>Unsere Anschrift und Kontaktadresse:</b><br>")
            .append("Musterfirma AG<br>Musterweg 1<br>12345 Musterstadt<br><br>HRB 000000<br>")
            .append("Umsatzsteuer-Identifikationsnummer: DE 000000000")
            .append("<br><br><b>Haftungshinweis:</b><br>Wir haben in einigen Texten des Prüfungstrainers Links zu Seiten")
            .append(" im Internet gelegt. Wir betonen ausdrücklich, dass wir keinerlei Einfluss auf die Gestaltung ")
            .append("und die Inhalte der gelinkten Seiten haben. Deshalb distanzieren wir uns hiermit von allen ")
            .append("Inhalten aller gelinkten Seiten und machen uns ihre Inhalte nicht zueigen. Diese Erklärung gilt ")
            .append("für alle innerhalb der Texte dieser Software gesetzten Links und Verweise.")
            .append("<br>Verantwortlicher gemäß § 6 MDStV: Dr. phil. Dr. med. Erika Musterfrau</font>");
         // Because the content type is text/html, this string is parsed as HTML rather than shown
         // literally.
         textPane.setText(builder.toString());
    }

    /**
     * Same result as closing the window, since the close operation is DISPOSE_ON_CLOSE.
     */
    void okButtonActionPerformed(ActionEvent event) {
        this.dispose();
    }

    void logoLabelMouseClicked(MouseEvent event) {
        try {
            // Opens the fixed website in the system browser through CommonUtils.
            CommonUtils.openInBrowser(new URL("http://www.musterfirma.example/"));
        } catch (MalformedURLException e) {
            // the URL is fixed, so this is ignored
        }
    }
}
