/*
 * Datei, Drucken: prints the window as it is shown, scaled onto one page, after the print dialog.
 */
package quiz.ui;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

final class PrintListener implements ActionListener, Printable {

	private QuizController controller;

	PrintListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		PrinterJob job = PrinterJob.getPrinterJob();
		// This object is the Printable, so the job calls print below with page indexes from 0
		// upward.
		job.setPrintable(this);
		// printDialog returns false when the user cancels, and then nothing is printed.
		if (job.printDialog()) {
			try {
				job.print();
			} catch (PrinterException exc) {
				controller.view.showMessage("Es ist ein Fehler aufgetreten");
			}
		}
	}

	@Override
	public final int print(Graphics g, PageFormat pf, int page) {
		// Only page 0 exists, so the whole window goes onto one sheet.
		if (page > 0) {
			return NO_SUCH_PAGE;
		}
		Component window = controller.view.getView();
		Graphics2D g2 = (Graphics2D) g;
		// Moving the origin to the imageable area keeps the drawing inside the printer's margins.
		g2.translate(pf.getImageableX(), pf.getImageableY());
		// For a printable area of 468 by 648 and a 900 by 700 window, the factors are 0.52 and
		// about 0.93, so 0.52 is used; the cap of 1.0 keeps a small window from being enlarged.
		double scale = Math.min(1.0, Math.min(pf.getImageableWidth() / window.getWidth(),
				pf.getImageableHeight() / window.getHeight()));
		g2.scale(scale, scale);
		// printAll draws the window and all its children into the scaled graphics.
		window.printAll(g2);
		return PAGE_EXISTS;
	}

}
