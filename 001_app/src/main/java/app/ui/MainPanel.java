/*
 * Builds the trainer's start screen: a bold heading, a one-line description and four large buttons
 * arranged two by two. initComponents, called from the constructor, creates and lays out every
 * widget once. The widgets sit inside an inner panel with an etched border, and that panel fills
 * this one. Only originalButton gets a listener here. The other buttons get their actions from
 * outside through the add…Listener methods, so the panel itself holds no training logic.
 */
package app.ui;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import Allgemein.AppPaths;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

final class MainPanel extends JPanel {
  /**
   * Every widget field is assigned in initComponents, so the add…Listener methods work only after
   * the constructor has run it.
   */
  private JButton randomButton;
  private JButton intensiveButton;
  private JButton originalButton;
  private JButton historyButton;
  private JLabel titleLabel;
  private JLabel descriptionLabel;
  private JPanel contentPanel;
  
  /**
   * Konstruktor.
   */
  MainPanel() {
    initComponents();
  }

  /**
   * Creates all widgets first, then styles them, then builds the two GroupLayouts, which reference
   * the fields and so must come last.
   */
  private void initComponents() {
    originalButton = new JButton();
    randomButton = new JButton();
    intensiveButton = new JButton();
    historyButton = new JButton();
    titleLabel = new JLabel();
    descriptionLabel = new JLabel();
    contentPanel = new JPanel();

    // The inner panel repeats this 610 by 430 minimum and 620 by 475 preferred size, so it never
    // asks for less room than its host offers.
    setBackground(AppPaths.WHITE_COLOR);
    setMinimumSize(new Dimension(610, 430));
    setPreferredSize(new Dimension(620, 475));

    // Copies this panel's background, so it must run after the setBackground call above for the
    // inner panel to come out white.
    contentPanel.setBackground(getBackground());
    contentPanel.setBorder(BorderFactory.createEtchedBorder());
    contentPanel.setMinimumSize(new Dimension(610, 430));
    contentPanel.setPreferredSize(new Dimension(620, 475));

    // All four buttons share this bold font, the blue colour and a 200 by
    // 100 preferred size, which the layout uses as their default size.
    originalButton.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 14));
    originalButton.setForeground(AppPaths.BLUE_COLOR);
    originalButton.setText("Original-Prüfung");
    originalButton.setOpaque(false);
    originalButton.setPreferredSize(new Dimension(200, 100));
    // Gets an OriginalButtonListener holding this panel. Callers can still add more listeners
    // through addOriginalListener.
    originalButton.addActionListener(new OriginalButtonListener(this));

    randomButton.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 14));
    randomButton.setForeground(AppPaths.BLUE_COLOR);
    randomButton.setText("Zufallsmodus");
    randomButton.setOpaque(false);
    randomButton.setPreferredSize(new Dimension(200, 100));

    intensiveButton.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 14));
    intensiveButton.setForeground(AppPaths.BLUE_COLOR);
    intensiveButton.setText("Intensivstation");
    intensiveButton.setOpaque(false);
    intensiveButton.setPreferredSize(new Dimension(200, 100));

    historyButton.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 14));
    historyButton.setForeground(AppPaths.BLUE_COLOR);
    historyButton.setText("Verlauf");
    historyButton.setOpaque(false);
    historyButton.setPreferredSize(new Dimension(200, 100));

    titleLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 18));
    titleLabel.setForeground(AppPaths.BLUE_COLOR);
    titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
    titleLabel.setText("Training für Schriftliche Prüfung");

    // The plain font sets the description apart from the bold 18-point title.
    descriptionLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 14));
    descriptionLabel.setForeground(AppPaths.BLUE_COLOR);
    descriptionLabel.setHorizontalAlignment(SwingConstants.CENTER);
    descriptionLabel.setText("Schriftliche Prüfungen bestehen aus Fragen nach dem Multiple-Choice-Prinzip");

    // In these groups GroupLayout.DEFAULT_SIZE uses the component's preferred size, while a
    // maximum of Short.MAX_VALUE lets it grow.
    GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
    contentPanel.setLayout(contentPanelLayout);
    // Horizontally, the buttons form two rows of two with a fixed 30-pixel gap, flanked by
    // stretchable container gaps that centre the block. The labels share a separate column with
    // side margins of at least 74 and 75 pixels that also stretch.
    contentPanelLayout.setHorizontalGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(contentPanelLayout.createSequentialGroup()
                    .addComponent(intensiveButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGap(30, 30, 30)
                    .addComponent(historyButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(contentPanelLayout.createSequentialGroup()
                    .addComponent(originalButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGap(30, 30, 30)
                    .addComponent(randomButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        .addGroup(contentPanelLayout.createSequentialGroup()
            .addContainerGap(74, Short.MAX_VALUE)
            .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(titleLabel)
                .addComponent(descriptionLabel))
            .addContainerGap(75, Short.MAX_VALUE)));
    // Vertically the order is: default top margin, title, 3 pixels, description, a gap of at least
    // 79 that can grow, the first button row, a fixed 60 pixels, the second row, and a bottom gap
    // of at least 79. Buttons within a row align on their baselines.
    contentPanelLayout.setVerticalGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(contentPanelLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(titleLabel)
            .addGap(3, 3, 3)
            .addComponent(descriptionLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 79, Short.MAX_VALUE)
            .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(originalButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(randomButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGap(60, 60, 60)
            .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(intensiveButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(historyButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addContainerGap(79, Short.MAX_VALUE)));

    // The outer layout lets the bordered inner panel fill this panel in both directions.
    GroupLayout layout = new GroupLayout(this);
    setLayout(layout);
    layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
    layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
  }

  /**
   * The panel adds no listener to randomButton itself, so this call is the only way the shown code
   * gives it an action.
   */
  final void addRandomListener(ActionListener listener) {
    randomButton.addActionListener(listener);
  }

  /**
   * Same pattern for intensiveButton, which also starts without any listener.
   */
  final void addIntensiveListener(ActionListener listener) {
    intensiveButton.addActionListener(listener);
  }

  /**
   * originalButton already has its own listener from initComponents; a listener added here runs in
   * addition to it.
   */
  final void addOriginalListener(ActionListener listener) {
    originalButton.addActionListener(listener);
  }

  final void addHistoryListener(ActionListener listener) {
    historyButton.addActionListener(listener);
  }

  // Keine eigene Aktion für die Original-Prüfung.
  static void originalButtonActionPerformed(MainPanel panel, ActionEvent event) {}
}
