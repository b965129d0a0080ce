/*
 * Shows a borderless splash image centred on the screen, kept above other windows and showing a
 * wait cursor. It is excluded from application modality, so modal dialogs opened meanwhile do not
 * block it.
 */
package app.ui;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

public final class SplashFrame extends JFrame {
  private JLabel splashLabel;
  
  /**
   * Erzeugt den SplashScreen.
   */
  public SplashFrame() {
    setUndecorated(true);
    initComponents();
  }

  private void initComponents() {
    splashLabel = new JLabel();

    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    setAlwaysOnTop(true);
    setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
    setMaximumSize(new Dimension(530, 320));
    setMinimumSize(new Dimension(530, 320));
    setModalExclusionType(java.awt.Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
    setResizable(false);

    // The image comes from the class path, and the label showing it determines the frame's packed
    // size.
    splashLabel.setIcon(new ImageIcon(getClass().getResource("/Allgemein/Bilder/splash.png")));

    GroupLayout layout = new GroupLayout(getContentPane());
    getContentPane().setLayout(layout);
    layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addComponent(splashLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
    layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addComponent(splashLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

    pack();

    // Centres the frame using its packed size. On a 1920 by 1080 screen, a 530 by 320 frame lands
    // at (695, 380). pack must run before this, or getWidth and getHeight would still be zero.
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setLocation((int) ((screenSize.getWidth() - getWidth()) / 2.0), (int) ((screenSize.getHeight() - getHeight()) / 2.0));
    pack();
  }
}
