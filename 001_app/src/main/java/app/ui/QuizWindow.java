/*
 * Builds the application's views once and routes calls to them. A QuizView switches between the
 * start page, tree view, card view, progress panel and history view, each kept in its own field.
 * Callers register listeners through the add methods, push data and settings through the set and
 * configure methods, and switch screens with the show methods. Each call is forwarded to the one
 * view that owns the control or data. Message, confirmation, report and LicenseDialog calls are
 * all given the QuizView.
 */
package app.ui;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import app.ui.report.ReportViewer;
import app.ui.report.ScreenId;

/**
 * Ausgangspunkt für das <b>View</b>-Modul<br>
 * <br>
 * Verteilt Aufrufe und Listener an die einzelnen Ansichten.
 */

public final class QuizWindow {

	/**
	 * Holds the HistoryView; showHistory, setHistoryEntries and the resume, evaluation and row
	 * methods are forwarded to it.
	 */
	private HistoryView historyView;
	private CardView cardView;
	private QuizView view;
	private StartPage startPage;
	private ProgressPanel progressPanel;
	private TreeView treeView;


	/**
	 * Every view exists from construction on. The start page is built first because QuizView takes
	 * it in its constructor.
	 */
	public QuizWindow() {
		this.startPage = new StartPage();
		view = new QuizView(startPage);
		treeView = new TreeView();
		cardView = new CardView();
		progressPanel = new ProgressPanel();
		historyView = new HistoryView();
	}

	/**
	 * Returns the QuizView itself, the same object the dialogs here are given.
	 */
	public final Component getView() {
		return view;
	}

	/**
	 * Zeigt einen Dialog mit beliebigem Text, der mit OK bestätigt werden muss. Der Dialog ist modal.
	 */
	public final void showMessage(String msg) {
		JOptionPane.showMessageDialog(view, msg);
	}

	/**
	 * 
	 * Fragt mit einem Dialog ach einer Bestätigung für eine Aktion. Wenn beim Dialog Ja gewählt wird, wird true zurückgegeben.
	 */
	public final boolean askConfirmation(String msg) {
		// Only YES counts; NO, CANCEL or closing the dialog all give false.
		if (JOptionPane.showConfirmDialog(view, msg) == JOptionPane.YES_OPTION) {
			return true;
		}
		return false;
	}

	/**
	 * Wechselt zum Einstiegsbildschirm des Programms
	 */
	public final void showStartPage() {
		view.showPanel(startPage);
	}

//Wechselt zur Baumansicht.
	public final void showTreeMode() {
		view.showPanel(treeView);
		// showPanel brings the tree view forward and then showTreeMode picks its mode. The details
		// and results methods use the same panel the same way.
		treeView.showTreeMode();
	}

//Wechselt zur Baumansicht.
	public final void showTreeDetails() {
		view.showPanel(treeView);
		treeView.showTreeDetails();
	}

//Wechselt Anzeige zum Kartenstapel.
	public final void showCardView() {
		view.showPanel(cardView);
	}

//Wechselt Anzeige zum ProgressPanel.
	public final void showEvaluation() {
		view.showPanel(progressPanel);
	}

//Wechselt zur Baumansicht.
	public final void showRandomSelection() {
		view.showPanel(treeView);
		treeView.showRandomSelection();
	}

//Wechselt Anzeige zur HistoryView.
	public final void showHistory() {
		view.showPanel(historyView);
	}

//Übergibt eine Liste an die HistoryView.
	public final void setHistoryEntries(ArrayList list) {
		historyView.setHistoryEntries(list);
	}

	public final void addWindowListener(WindowListener wl) {
		view.addWindowListener(wl);
	}

	public final void addCurrentExamListener(ActionListener al) {
		view.addCurrentExamListener(al);
	}

//returns the tree paths of the tree view
	public final TreePath[] getTreePaths() {
		return treeView.getTreePaths();
	}

//passes a tree model to the tree view
	public final void setTreeModel(TreeModel model) {
		treeView.setTreeModel(model);
	}

	public final void showWindow(boolean showLicense) {
		view.setVisible(true);
	}

	public final ArrayList getCardItems() {
		return cardView.getCardItems();
	}

	public final ArrayList getCardSelections() {
		return cardView.getCardSelections();
	}

	public final boolean isOnlyMarked() {
		return treeView.isOnlyMarked();
	}

	public final boolean isOnlyFlagged() {
		return treeView.isOnlyFlagged();
	}

	public final int getQuestionCount() {
		return treeView.getQuestionCount();
	}

	public final boolean isExamMode() {
		// Reports editable only while the tree view is the current panel, whatever treeView alone
		// would answer.
		if (view.isCurrentPanel(treeView)) {
			return treeView.isExamMode();
		} else {
			return false;
		}
	}

	/**
	 * Pushes the card settings into the CardView one setter at a time. finished has no setter of
	 * its own and only widens the first display option through answered || finished.
	 */
	public final void configureCards(boolean examMode, boolean finished, String text, int level, ArrayList answers, ArrayList solution, String explanation, ArrayList chosen, boolean answered, int number, int count, int right, int wrong, int answeredPercent, int totalPercent, int answeredCount, int openCount, ArrayList states, boolean marked, String statistics) {
		cardView.setAnswers(answers, level);
		cardView.setSolution(solution);
		cardView.setQuestionText(text);
		cardView.setExplanation(explanation);
		cardView.setStatistics(statistics);
		cardView.setQuestionNumber(number);
		cardView.setRightCount(right);
		cardView.setWrongCount(wrong);
		cardView.setAnsweredPercent(answeredPercent);
		cardView.setTotalPercent(totalPercent);
		cardView.setAnsweredCount(answeredCount);
		cardView.setOpenCount(openCount);
		cardView.setQuestionCount(count);
		cardView.setChosenAnswers(chosen);
		cardView.setDisplayOptions(answered || finished, examMode);
		cardView.setProgressStates(states);
		cardView.setMarked(marked);
	}

	public final void configureProgress(TreeModel overview, int count, int answered, int wrong, int right, int totalPercent, int answeredPercent, int minutes, int seconds) {
		progressPanel.setOverviewModel(overview);
		progressPanel.setQuestionCount(count);
		progressPanel.setAnsweredCount(answered);
		progressPanel.setWrongCount(wrong);
		progressPanel.setRightCount(right);
		// The open count is derived, not passed in: 20 questions with 3 wrong and 12 right leave
		// 20 − 3 − 12 = 5 open. answered takes no part in the sum.
		progressPanel.setOpenCount(count - wrong - right);
		progressPanel.setTotalPercent(totalPercent);
		progressPanel.setAnsweredPercent(answeredPercent);
		progressPanel.setTime(minutes, seconds);
	}

	public final void selectTreePath(TreePath tp) {
		treeView.selectTreePath(tp);
	}

	public final void expandTreePath(TreePath tp) {
		treeView.expandTreePath(tp);
	}

	public final void setSelectedCount(int count) {
		treeView.setSelectedCount(count);
	}

	public final void repaintView() {
		view.repaint();
	}

//Adds a listener to the start page.
	public final void addOriginalListener(ActionListener al) {
		startPage.addOriginalListener(al);
	}

//Adds a listener to the start page.
	public final void addRandomListener(ActionListener al) {
		startPage.addRandomListener(al);
	}

//Adds a listener to the start page.
	public final void addIntensiveListener(ActionListener al) {
		startPage.addIntensiveListener(al);
	}

//Adds a listener to the start page.
	public final void addBackListener(ActionListener al) {
		startPage.addBackListener(al);
	}

	public final void addHistoryListener(ActionListener al) {
		startPage.addHistoryListener(al);
	}

	public final void addTopicsListener(ActionListener al) {
		startPage.addTopicsListener(al);
	}

	public final void addLearnModeListener(ActionListener al) {
		startPage.addLearnModeListener(al);
	}

	public final void addLearnHistoryListener(ActionListener al) {
		startPage.addLearnHistoryListener(al);
	}

	public final void addEvaluationViewListener(ActionListener al) {
		view.addEvaluationViewListener(al);
	}

	public final void addOverviewListener(ActionListener al) {
		progressPanel.addOverviewListener(al);
	}

//adds the listener as action listener to all other panels.
	public final void addAllListeners(ActionListener al) {
		// Registers the same listener on four views: tree, card, progress and history. The start
		// page and QuizView get their listeners through separate methods.
		treeView.addActionListener(al);
		cardView.addActionListener(al);
		progressPanel.addActionListener(al);
		historyView.addActionListener(al);
	}

	public final void addTreeActionListener(ActionListener al) {
		treeView.addTreeActionListener(al);
	}

	public final void addTreeSelectionListener(TreeSelectionListener tsl) {
		treeView.addTreeSelectionListener(tsl);
	}

	public final void addEvaluateListener(ActionListener al) {
		cardView.addEvaluateListener(al);
	}

	public final void addResultListener(ActionListener al) {
		cardView.addResultListener(al);
	}

	public final void addHelpListener(ActionListener al) {
		cardView.addHelpListener(al);
	}

	public final void addSaveListener(ActionListener al) {
		cardView.addSaveListener(al);
	}

	public final void addLoadListener(ActionListener al) {
		cardView.addLoadListener(al);
	}

	public final void addExitListener(ActionListener al) {
		cardView.addExitListener(al);
	}

	public final void addAnswerButtonListener(ActionListener al) {
		cardView.addAnswerButtonListener(al);
	}

	public final void addResetListener(ActionListener al) {
		cardView.addResetListener(al);
	}

	public final void addNextQuestionListener(ActionListener al) {
		cardView.addNextQuestionListener(al);
	}

	public final void addPreviousQuestionListener(ActionListener al) {
		cardView.addPreviousQuestionListener(al);
	}

	public final void addFinishListener(ActionListener al) {
		progressPanel.addFinishListener(al);
	}

	public final void addRestartListener(ActionListener al) {
		progressPanel.addRestartListener(al);
	}

	public final void addCardMouseListener(MouseListener ml) {
		cardView.addCardMouseListener(ml);
	}

	public final void addHistoryEvaluationListener(ActionListener al) {
		historyView.addHistoryEvaluationListener(al);
	}

	public final void addResumeListener(ActionListener al) {
		historyView.addResumeListener(al);
	}

	public final int getSelectedHistoryRow() {
		return historyView.getSelectedHistoryRow();
	}

	/**
	 * The elapsed time is kept by the CardView timer, in the same unit that setElapsedTime takes,
	 * so a stored value can be restored.
	 */
	public final long getElapsedTime() {
		return cardView.getElapsedTime();
	}

	public final void setElapsedTime(long ms) {
		cardView.setElapsedTime(ms);
	}

	public final void resetTimer() {
		cardView.resetTimer();
	}

	public final void startTimer() {
		cardView.startTimer();
	}

	public final boolean isTimerRunning() {
		return cardView.isTimerRunning();
	}

	public final void showReport(ScreenId screenId) {
		ReportViewer.show(view, screenId);
	}

	public final void showHelp() {
		new HelpDialog().setVisible(true);
	}

	public final void showAbout() {
		new AboutDialog().setVisible(true);
	}

	public final String getReportText() {
		// Opens a LicenseDialog with the QuizView and returns the string its showAndGetKey yields.
		LicenseDialog licDialog = new LicenseDialog(view);
		return licDialog.showAndGetKey();
	}

	public final void addMenuListener(ActionListener al) {
		view.addMenuListener(al);
	}

	public final void addPrintListener(ActionListener listener) {
		view.addPrintListener(listener);
	}

	public final void setUpdateCheckSelected(boolean b) {
		view.setUpdateCheckSelected(b);
	}

	public final void addCloseListener(ActionListener listener) {
		view.addCloseListener(listener);
	}

	public final void setFontSizes(int textFontSize, int answerFontSize, int progressFontSize) {
		// Only the CardView receives font sizes. The order text, answer, progress matches the list
		// that FontSizeDialog returns.
		cardView.setFontSizes(textFontSize, answerFontSize, progressFontSize);
	}


}
