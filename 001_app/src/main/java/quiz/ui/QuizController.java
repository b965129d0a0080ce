/*
 * Holds the shared quiz state that every listener in this package reads and writes directly: view,
 * data store, screen state, mode, phase and the running exam. The constructor loads the data,
 * builds the window and wires the listeners. refreshView draws the screen for the current phase
 * and, during selection, the current state. finishExam closes a running exam before the evaluation
 * screen.
 */
package quiz.ui;

import DormeRix.DataStore;
import DormeRix.PruefungPkg.Pruefung;
import DormeRix.Question;

import Allgemein.BearbeitungsStatus;
import Allgemein.PersistentState;

import app.ui.QuizWindow;
import app.ui.SplashFrame;

import java.util.ArrayList;

public final class QuizController {

	/**
	 * The fields are package-private so listeners can change them and then call refreshView. state
	 * holds a ViewState constant, mode a Mode constant and phase a Phase constant.
	 */
	QuizWindow view;
	DataStore data;
	int state;
	int mode;
	int phase;
	/**
	 * Null until an exam is started, and set back to null when the window closes with an exam
	 * running.
	 */
	Pruefung exam;

	public QuizController() {
		// The splash frame stays visible while DataStore and QuizWindow are built, and is disposed
		// once both exist.
		SplashFrame splashFrame = new SplashFrame();
		splashFrame.setVisible(true);
		data = new DataStore();
		view = new QuizWindow();
		state = ViewState.NONE;
		mode = Mode.none;
		phase = Phase.START;
		exam = null;
		splashFrame.dispose();

		// Font sizes are applied only when getFontSizes returns non-null; the array then needs at
		// least three entries.
		Integer[] sizes = data.getFontSizes();
		if (sizes != null) {
			view.setFontSizes(sizes[0], sizes[1], sizes[2]);
		}
		view.setUpdateCheckSelected(data.isUpdateCheckEnabled());
		// The update flags are cleared at every start, whatever was stored before.
		PersistentState.setFestUpdated(false);
		PersistentState.setJarUpdated(false);
		// Each listener gets this controller, so any of them can change the shared fields before
		// calling refreshView.
		view.addCurrentExamListener(new ViewListener(this));
		view.addWindowListener(new WindowLifecycleListener(this));
		view.addMenuListener(new MenuActionListener(this));
		view.addPrintListener(new PrintListener(this));
		view.addCloseListener(new CloseListener(this));
		view.addEvaluationViewListener(new EvaluationViewListener(this));
		view.addOriginalListener(new StartListener(this));
		view.addResultListener(new ResultListener(this));
		view.addBackListener(new BackListener(this));
		view.addHelpListener(new HelpListener(this));
		view.addIntensiveListener(new NextListener(this));
		view.addLearnModeListener(new LearnModeListener(this));
		view.addTopicsListener(new TopicsViewListener(this));
		view.addLearnHistoryListener(new ProgressListener(this));
		view.addHistoryListener(new HistoryListener(this));
		view.addHistoryEvaluationListener(new InfoListener(this));
		view.addTreeActionListener(new StartExamListener(this));
		view.addTreeSelectionListener(new TreeSelectionCountListener(this));
		view.addEvaluateListener(new EvaluationListener(this));
		view.addRandomListener(new AnswerInputListener(this));
		view.addLoadListener(new LoadListener(this));
		view.addSaveListener(new SaveListener(this));
		view.addExitListener(new ExitListener(this));
		view.addPreviousQuestionListener(new NextQuestionListener(this));
		view.addAnswerButtonListener(new ChooseAnswerListener(this));
		view.addCardMouseListener(new CardMouseListener(this));
		view.addNextQuestionListener(new QuestionForwardListener(this));
		view.addResetListener(new ResetListener(this));
		view.addFinishListener(new FinishListener(this));
		view.addRestartListener(new RepeatExamListener(this));
		view.addOverviewListener(new OverviewListener(this));
		view.addResumeListener(new HintListener(this));
		view.addAllListeners(new AnswerListener(this));
	}

	public final void setWaiting() {
		view.showWindow(true);
	}

	public final void refreshView() {
		// The phase picks the screen. In SELECTION the state also picks which entries fill the
		// history list and which tree layout is shown.
		switch (phase) {
		case Phase.START:
			view.showStartPage();
			break;
		case Phase.SELECTION:
			switch (state) {
			case ViewState.TOPICS:
				view.setTreeModel(data.getTopicEntries(mode == Mode.exam));
				view.showTreeMode();
				break;
			case ViewState.CATALOG:
				view.setTreeModel(data.getCatalogEntries(mode == Mode.exam));
				view.showTreeMode();
				break;
			case ViewState.DETAILS:
				view.setTreeModel(data.getDetailEntries(mode == Mode.exam));
				view.showTreeDetails();
				break;
			case ViewState.RANDOM:
				// RANDOM reuses the catalog entries but shows them through showRandomSelection.
				view.setTreeModel(data.getCatalogEntries(mode == Mode.exam));
				view.showRandomSelection();
				break;
			case ViewState.HISTORY:
				view.setHistoryEntries(data.getHistoryEntries(mode == Mode.exam));
				view.showHistory();
				break;
			// NONE leaves the view as it is.
			case ViewState.NONE:
				break;
			}
			break;
		case Phase.EXAM:
			int percent = 0;
			String hint = "";
			// The first rate counts only answered questions: with 10 questions, 2 unanswered and 6
			// correct it is 100*6/8 = 75 after integer division. It stays 0 when nothing has been
			// answered. The rate over all questions passed further down gives 100*6/10 = 60.
			if ((exam.getAnzahlFragen() != exam.getAnzahlNichtbeantwortet())) {
				percent = 100 * exam.getAnzahlRichtigeAntworten()
						/ (exam.getAnzahlFragen() - exam.getAnzahlNichtbeantwortet());
			}
			// The explanation is shown only once the current question has been answered; until
			// then hint stays empty.
			if (exam.isFrageBeantwortet()) {
				hint = exam.getAktuelleFrage().getExplanation();
			}
			ArrayList<BearbeitungsStatus> states = exam.getFragenzustand();
			Question question = exam.getAktuelleFrage();
			// getNummerAktuelleFrage is shown plus one, so the first question appears as 1 of
			// getAnzahlFragen.
			view.configureCards(exam.isPruefungsmodus(), exam.isBeendet(), question.getText(),
					question.getLevel(), question.getAnswers(), question.getSolution(), hint,
					exam.getGewaehlteAntwort(), exam.isFrageBeantwortet(),
					exam.getNummerAktuelleFrage() + 1, exam.getAnzahlFragen(),
					exam.getAnzahlRichtigeAntworten(), exam.getAnzahlFalscheAntworten(),
					percent,
					(100 * exam.getAnzahlRichtigeAntworten()) / exam.getAnzahlFragen(),
					exam.getAnzahlBeantwortet(), exam.getAnzahlNichtbeantwortet(), states,
					question.isMarked(),
					data.getQuestionStatistics(question.getId(), mode == Mode.exam));
			view.showCardView();
			break;
		case Phase.EVALUATION:
			int correctPercent = 0;
			// Same two rates as in the EXAM phase, passed to the progress view along with the
			// total time in minutes and seconds.
			if ((exam.getAnzahlFragen() != exam.getAnzahlNichtbeantwortet())) {
				correctPercent = 100 * exam.getAnzahlRichtigeAntworten()
						/ (exam.getAnzahlFragen() - exam.getAnzahlNichtbeantwortet());
			}
			view.configureProgress(exam.getFragenuebersichtbaum(), exam.getAnzahlFragen(),
					exam.getAnzahlBeantwortet(), exam.getAnzahlFalscheAntworten(),
					exam.getAnzahlRichtigeAntworten(),
					100 * exam.getAnzahlRichtigeAntworten() / exam.getAnzahlFragen(),
					correctPercent, exam.getBearbeitetMinGesamt(),
					exam.getBearbeitetSekGesamt());
			view.showEvaluation();
			break;
		}
	}

	/**
	 * Ends the running exam if one is active; returns 0 if a selection was made, otherwise -1.
	 */
	int finishExam() {
		// Both state and mode must be set; otherwise nothing is ended and -1 is returned.
		if (state != ViewState.NONE && mode != Mode.none) {
			// The exam is ended while still in the EXAM phase, or from any other phase once every
			// question has been answered. The elapsed time is read and booked to the current
			// question before beendePruefung, so the last question's time is counted.
			if ((phase == Phase.EXAM) || (exam.getAnzahlBeantwortet() == exam.getAnzahlFragen())) {
				long zeit = view.getElapsedTime();
				exam.addZeitZuAktuelleFrage(zeit);
				view.startTimer();
				exam.beendePruefung();
			}
			return 0;
		}
		return -1;
	}
}
