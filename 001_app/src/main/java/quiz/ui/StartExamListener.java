/*
 * Builds the question list for a new exam from the current selection screen, chosen by
 * controller.state. In TOPICS, CATALOG and DETAILS it gathers the questions of the selected tree
 * nodes, keeps only marked and/or flagged ones when the view's two toggles ask for it, and
 * randomly trims the list to getQuestionCount. In RANDOM it draws questions level by level up to
 * that count. A non-empty list becomes a new Pruefung, the phase switches to EXAM with the timer at
 * zero, and the exam screen is shown; otherwise the user is told to pick at least one question.
 */
package quiz.ui;

import Allgemein.Baum.Baumeintrag;

import DormeRix.PruefungPkg.Pruefung;
import DormeRix.Question;

import app.ui.report.ScreenId;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Random;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

final class StartExamListener implements ActionListener {

	private QuizController controller;

	StartExamListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		switch (controller.state) {
		case ViewState.TOPICS:
			// A fresh list is built on every press, so nothing from an earlier exam carries over.
			ArrayList<Question> list = new ArrayList<Question>();
			TreePath[] treePaths;

			// A null or empty selection goes straight to the "at least one question" message.
			if ((treePaths = controller.view.getTreePaths()) != null && treePaths.length > 0) {

				for (TreePath treePath : treePaths) {

					DefaultMutableTreeNode node = (DefaultMutableTreeNode) treePath.getLastPathComponent();

					// Each selected node's user object is cast to Baumeintrag; its id picks which
					// topic's questions are added.
					Baumeintrag baumeintrag = (Baumeintrag) node.getUserObject();
					int id = baumeintrag.getId();

					// mode == Mode.exam picks the exam-mode data set, any other mode the
					// learn-mode one.
					list.addAll(controller.data.getTopicQuestions(id, controller.mode == Mode.exam));
				}

				// When isOnlyMarked is true only marked questions stay. The i-- after each
				// removal re-checks the element that slid into slot i: for [A unmarked, B
				// unmarked, C marked], A is removed at 0, i returns to 0, B is removed there, and
				// C is kept.
				if (controller.view.isOnlyMarked()) {

					for (int i = 0; i < list.size(); i++) {
						if (!list.get(i).isMarked()) {
							list.remove(i);
							i--;
						}
					}

				}

				// Runs after the marked filter, so with both toggles on only questions that are
				// both marked and flagged remain.
				if (controller.view.isOnlyFlagged()) {

					for (int i = 0; i < list.size(); i++) {
						if (!list.get(i).isFlagged()) {
							list.remove(i);
							i--;
						}
					}

				}

				Random random = new Random();

				// Removes random entries until the list is no longer larger than getQuestionCount;
				// with 30 gathered and a count of 20, ten random questions are dropped, and a
				// count of 30 or more drops none.
				while (controller.view.getQuestionCount() < list.size()) {
					list.remove(random.nextInt(list.size()));
				}

				// The filters can empty the list even though nodes were selected, so this check is
				// needed as well as the one on the selection.
				if (list.size() > 0) {
					controller.exam = new Pruefung(list, controller.view.isExamMode(), controller.data);
					controller.phase = Phase.EXAM;
					// The elapsed time and timer are reset before refreshView so that timing for
					// the first question starts at zero.
					controller.view.setElapsedTime(0L);
					controller.view.resetTimer();
					controller.refreshView();
					controller.view.showReport(ScreenId.h_Prüfung);
				} else {
					controller.view.showMessage("Es muss mindestens eine Frage gew\u00e4hlt werden!");
				}

			} else {
				controller.view.showMessage("Es muss mindestens eine Frage gew\u00e4hlt werden!");
			}

			break;
		case ViewState.CATALOG:
			list = new ArrayList<Question>();
			if ((treePaths = controller.view.getTreePaths()) != null && treePaths.length > 0) {

				for (TreePath treePath : treePaths) {

					DefaultMutableTreeNode node = (DefaultMutableTreeNode) treePath.getLastPathComponent();

					Baumeintrag baumeintrag = (Baumeintrag) node.getUserObject();
					int id = baumeintrag.getId();

					// CATALOG runs the same pipeline as TOPICS but fetches through
					// getCatalogQuestions.
					list.addAll(controller.data.getCatalogQuestions(id, controller.mode == Mode.exam));
				}

				if (controller.view.isOnlyMarked()) {

					for (int i = 0; i < list.size(); i++) {
						if (!list.get(i).isMarked()) {
							list.remove(i);
							i--;
						}
					}

				}

				if (controller.view.isOnlyFlagged()) {

					for (int i = 0; i < list.size(); i++) {
						if (!list.get(i).isFlagged()) {
							list.remove(i);
							i--;
						}
					}

				}

				Random random = new Random();

				while (controller.view.getQuestionCount() < list.size()) {
					list.remove(random.nextInt(list.size()));
				}

				if (list.size() > 0) {
					controller.exam = new Pruefung(list, controller.view.isExamMode(), controller.data);
					controller.phase = Phase.EXAM;
					controller.view.setElapsedTime(0L);
					controller.view.resetTimer();
					controller.refreshView();
					controller.view.showReport(ScreenId.h_Prüfung);
				} else {
					controller.view.showMessage("Es muss mindestens eine Frage gew\u00e4hlt werden!");
				}

			} else {
				controller.view.showMessage("Es muss mindestens eine Frage gew\u00e4hlt werden!");
			}

			break;
		case ViewState.DETAILS:
			list = new ArrayList<Question>();
			if ((treePaths = controller.view.getTreePaths()) != null && treePaths.length > 0) {

				for (TreePath treePath : treePaths) {

					DefaultMutableTreeNode node = (DefaultMutableTreeNode) treePath.getLastPathComponent();

					Baumeintrag baumeintrag = (Baumeintrag) node.getUserObject();
					int id = baumeintrag.getId();

					// DETAILS also fetches through getCatalogQuestions; only the screen it came
					// from differs from CATALOG.
					list.addAll(controller.data.getCatalogQuestions(id, controller.mode == Mode.exam));
				}

				if (controller.view.isOnlyMarked()) {

					for (int i = 0; i < list.size(); i++) {
						if (!list.get(i).isMarked()) {
							list.remove(i);
							i--;
						}
					}

				}

				if (controller.view.isOnlyFlagged()) {

					for (int i = 0; i < list.size(); i++) {
						if (!list.get(i).isFlagged()) {
							list.remove(i);
							i--;
						}
					}

				}

				Random random = new Random();

				while (controller.view.getQuestionCount() < list.size()) {
					list.remove(random.nextInt(list.size()));
				}

				if (list.size() > 0) {
					controller.exam = new Pruefung(list, controller.view.isExamMode(), controller.data);
					controller.phase = Phase.EXAM;
					controller.view.setElapsedTime(0L);
					controller.view.resetTimer();
					controller.refreshView();
					controller.view.showReport(ScreenId.h_Prüfung);
				} else {
					controller.view.showMessage("Es muss mindestens eine Frage gew\u00e4hlt werden!");
				}

			} else {
				controller.view.showMessage("Es muss mindestens eine Frage gew\u00e4hlt werden!");
			}

			break;
		case ViewState.RANDOM:
			// Here getQuestionCount is the requested number of questions; no tree selection is read.
			int questionCount = controller.view.getQuestionCount();

			if (questionCount != 0 && questionCount <= 200) {
				list = new ArrayList<Question>(questionCount);

				Random random = new Random();
				int pool = 0;

				// each level i contributes about questionCount * 0.5^i randomly drawn questions
				for (int i = 10; i > 0; i--) {
					double share = Math.pow(0.5, i);
					// The share halves with each level: for questionCount 20, level 1 gives 10, level
					// 2 gives 5, level 3 gives 2, level 4 gives 1, and levels 5 to 10 give 0, for
					// 18 in total.
					int levelCount = (int) (questionCount * share);
					ArrayList<Question> levelQuestions = controller.data.getQuestionsByLevel(i,
							controller.mode == Mode.exam);
					pool += levelQuestions.size();

					// Questions are drawn without replacement by removing each pick from
					// levelQuestions; a level with too few questions gives only what it has.
					while (levelCount > 0 && levelQuestions.size() > 0) {
						int index = random.nextInt(levelQuestions.size());
						list.add(levelQuestions.get(index));
						levelQuestions.remove(index);
						levelCount--;
					}

				}

				// No more questions can be drawn than the pool holds.
				questionCount = Math.min(questionCount, pool);

				// The shortfall (2 in the example) is filled from getRandomQuestion, skipping
				// questions already in the list; the loop repeats until enough distinct questions
				// have been returned.
				while (list.size() < questionCount) {
					Question question = controller.data.getRandomQuestion(controller.mode == Mode.exam);
					if (!list.contains(question)) {
						list.add(question);
					}
				}

				// Drops random extras so that the exam has exactly questionCount questions.
				while (list.size() > questionCount) {
					list.remove(random.nextInt(list.size()));
				}

				controller.exam = new Pruefung(list, controller.view.isExamMode(), controller.data);
				controller.phase = Phase.EXAM;
				controller.view.setElapsedTime(0L);
				controller.view.resetTimer();
				controller.refreshView();
				controller.view.showReport(ScreenId.h_Prüfung);
			} else {

				if (questionCount > 200) {
					controller.view.showMessage("Es d\u00fcrfen maximal 200 Fragen gew\u00e4hlt werden!");
				} else {
					controller.view.showMessage("Es muss mindestens eine Frage gew\u00e4hlt werden!");
				}

			}

			break;
		default:
			break;
		}
	}

}
