/*
 * Handles the window's lifecycle; only windowClosing and windowOpened do anything. Closing saves
 * all stored data and, if an exam is running, books its time and saves it under the current mode.
 * Opening may hand over to the updater and exit, and otherwise will not finish until a valid key
 * has been entered and stored.
 */
package quiz.ui;

import Allgemein.AppPaths;
import Allgemein.CommonUtils;
import Allgemein.PersistentState;

import DormeRix.DataStore;

import app.ui.Persistence;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;

final class WindowLifecycleListener implements WindowListener {

	private QuizController controller;

	WindowLifecycleListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void windowActivated(WindowEvent e) {
	}

	@Override
	public final void windowClosed(WindowEvent e) {
	}

	@Override
	public final void windowClosing(WindowEvent e) {
		// Saves the data store and both persistent settings stores before the running exam, in the
		// same order as the update path below.
		controller.data.save();
		PersistentState.save();
		Persistence.save();

		// The current question's time is added before the exam is saved, and exam is then cleared
		// to null.
		if (controller.exam != null) {
			long time = controller.view.getElapsedTime();
			controller.view.startTimer();
			controller.exam.addZeitZuAktuelleFrage(time);
			controller.data.saveExam(controller.exam, controller.mode == Mode.exam);
			controller.exam = null;
		}

	}

	@Override
	public final void windowDeactivated(WindowEvent e) {
	}

	@Override
	public final void windowDeiconified(WindowEvent e) {
	}

	@Override
	public final void windowIconified(WindowEvent e) {
	}

	@Override
	public final void windowOpened(WindowEvent e) {
		// Runs only when update checks are enabled and DataStore reports an update. Everything is
		// saved as on closing, the updater command is run, and the process exits with status 0.
		if (controller.data.isUpdateCheckEnabled() && DataStore.isUpdateAvailable(controller.view.getView())) {
			try {
				controller.data.save();
				PersistentState.save();
				Persistence.save();
				if (controller.exam != null) {
					long time = controller.view.getElapsedTime();
					controller.view.startTimer();
					controller.exam.addZeitZuAktuelleFrage(time);
					controller.data.saveExam(controller.exam, controller.mode == Mode.exam);
					controller.exam = null;
				}
				Runtime runtime = Runtime.getRuntime();
				runtime.exec(AppPaths.getUpdaterCommand());
				System.exit(0);
			} catch (IOException exc) {
				controller.view.showMessage("Es ist ein Fehler aufgetreten");
			}
		}

		boolean isValid = false;
		// The stored key is checked first; a null key counts as invalid and leads into the prompt
		// loop.
		String key = controller.data.loadKey();
		if (key != null) {
			isValid = CommonUtils.isValidKey(key);
		}

		// keeps asking until a valid key has been entered
		while (!isValid) {
			// A null reply from getReportText is not checked and the loop asks again.
			if ((key = controller.view.getReportText()) != null) {
				isValid = CommonUtils.isValidKey(key);
			}
		}

		// The key is stored even when it was already the stored one.
		controller.data.storeKey(key);
	}

}
