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
	 * Holds the HistoryView; showSummary, setAnswerList and the hint and info methods are
	 * forwarded to it.
	 */
	private HistoryView settings;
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
		settings = new HistoryView();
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
	public final void showListView() {
		view.showPanel(progressPanel);
	}

//Wechselt zur Baumansicht.
	public final void showTreeResults() {
		view.showPanel(treeView);
		treeView.showTreeResults();
	}

//Wechselt Anzeige zur HistoryView.
	public final void showSummary() {
		view.showPanel(settings);
	}

//Übergibt eine Liste an die HistoryView.
	public final void setAnswerList(ArrayList list) {
		settings.setAnswerList(list);
	}

	public final void addWindowListener(WindowListener wl) {
		view.addWindowListener(wl);
	}

	public final void addViewListener(ActionListener al) {
		view.addViewListener(al);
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

	public final boolean hasTreeSelection() {
		return treeView.hasTreeSelection();
	}

	public final boolean isTreeReady() {
		return treeView.isTreeReady();
	}

	public final int getTreeCount() {
		return treeView.getTreeCount();
	}

	public final boolean isTreeEditable() {
		// Reports editable only while the tree view is the current panel, whatever treeView alone
		// would answer.
		if (view.isCurrentPanel(treeView)) {
			return treeView.isTreeEditable();
		} else {
			return false;
		}
	}

	/**
	 * Pushes the card settings into the CardView one setter at a time. isMultiLine has no setter
	 * of its own and only widens the first display option through showAutoqMenu || isMultiLine.
	 */
	public final void configureCards(boolean visibleDepth, boolean isMultiLine, String questionLabel, int autoNumber, ArrayList textoverlay, ArrayList questionNumbering, String freecElement, ArrayList showLink, boolean showAutoqMenu, int idTopic, int idQue, int idAuto, int idFree, int idPic, int idText, int idMulti, int idSingle, ArrayList autounfold, boolean showLater, String separator) {
		cardView.setTextOverlay(textoverlay, autoNumber);
		cardView.setQuestionNumbering(questionNumbering);
		cardView.setQuestionLabel(questionLabel);
		cardView.setFreeElement(freecElement);
		cardView.setSeparator(separator);
		cardView.setTopicId(idTopic);
		cardView.setAutoId(idAuto);
		cardView.setFreeId(idFree);
		cardView.setPicId(idPic);
		cardView.setTextId(idText);
		cardView.setMultiId(idMulti);
		cardView.setSingleId(idSingle);
		cardView.setQuestionId(idQue);
		cardView.setShowLink(showLink);
		cardView.setDisplayOptions(showAutoqMenu || isMultiLine, visibleDepth);
		cardView.setAutoUnfold(autounfold);
		cardView.setShowLater(showLater);
	}

	public final void configureProgress(TreeModel question, int nQues, int nV, int nF, int nHs, int hf, int hs, int ws, int na) {
		progressPanel.setQuestionModel(question);
		progressPanel.setQuestionCount(nQues);
		progressPanel.setSeenCount(nV);
		progressPanel.setWrongCount(nF);
		progressPanel.setRightCount(nHs);
		// The open count is derived, not passed in: 20 questions with 3 wrong and 12 right leave
		// 20 − 3 − 12 = 5 open. nV takes no part in the sum.
		progressPanel.setOpenCount(nQues - nF - nHs);
		progressPanel.setBestScore(hf);
		progressPanel.setLastScore(hs);
		progressPanel.setScore(ws, na);
	}

	public final void selectTreePath(TreePath tp) {
		treeView.selectTreePath(tp);
	}

	public final void expandTreePath(TreePath tp) {
		treeView.expandTreePath(tp);
	}

	public final void setTreeDepth(int level) {
		treeView.setTreeDepth(level);
	}

	public final void repaintView() {
		view.repaint();
	}

//Adds a listener to the start page.
	public final void addStartListener(ActionListener al) {
		startPage.addStartListener(al);
	}

//Adds a listener to the start page.
	public final void addAnswerListener(ActionListener al) {
		startPage.addAnswerListener(al);
	}

//Adds a listener to the start page.
	public final void addNextListener(ActionListener al) {
		startPage.addNextListener(al);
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

	public final void addProgressListener(ActionListener al) {
		startPage.addProgressListener(al);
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
		settings.addActionListener(al);
	}

	public final void addTreeActionListener(ActionListener al) {
		treeView.addTreeActionListener(al);
	}

	public final void addTreeSelectionListener(TreeSelectionListener tsl) {
		treeView.addTreeSelectionListener(tsl);
	}

	public final void addSettingsListener(ActionListener al) {
		cardView.addSettingsListener(al);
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

	public final void addStartButtonListener(ActionListener al) {
		cardView.addStartButtonListener(al);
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

	public final void addInfoListener(ActionListener al) {
		settings.addInfoListener(al);
	}

	public final void addHintListener(ActionListener al) {
		settings.addHintListener(al);
	}

	public final int getHintCount() {
		return settings.getHintCount();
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

	public final void setViewEnabled(boolean b) {
		view.setViewEnabled(b);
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
