/*
 * The exam card: the question with its number and counters, the progress squares, the answers
 * (tick boxes, or one combination for Level 3), the solution and explanation once the question is
 * judged, the mark for the Intensivstation, the timer and the buttons that drive the exam. A click
 * on an answer's text ticks it; the card scrolls by dragging.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.Timer;

import Allgemein.AppPaths;
import Allgemein.Level;

/**
 * Kartenansicht einer Prüfungsfrage.
 */
final class CardView extends JPanel {

	/**
	 * Screen y of the last drag step, null while no drag runs (DragStartListener, DragListener).
	 */
	Integer dragStartY;
	/**
	 * The answer font, read by each ReadOnlyTextScrollPane when it is built.
	 */
	Font font = new Font("Tahoma", Font.PLAIN, 12);
	/**
	 * Clicks on answer texts, passed on to mouseClicked.
	 */
	MouseListener mouseListener = new TitleClickListener(this);

	/**
	 * Its text combines questionNumber with the count, so setQuestionNumber must come before
	 * setQuestionCount.
	 */
	private JLabel numberLabel = new JLabel();
	private JLabel countLabel = new JLabel();
	private JLabel markLabel = new JLabel();
	private JLabel timeLabel = new JLabel();
	private QuestionProgressPanel progressPanel = new QuestionProgressPanel();
	private ReadOnlyTextScrollPane questionText;
	/**
	 * One row per answer, each with a button at WEST and its text at CENTER; setFontSizes relies
	 * on that component order.
	 */
	private JPanel answerPanel = new JPanel(new GridLayout(0, 1));
	private ReadOnlyTextScrollPane explanationText;
	private JLabel statisticsLabel = new JLabel();
	private JPanel content = new JPanel();
	private JScrollPane scrollPane = new JScrollPane(content);
	/**
	 * Position i matches answer i, the text pane named i, and index i in solution and in the
	 * chosen lists.
	 */
	private ArrayList<AbstractButton> answerButtons = new ArrayList<AbstractButton>();
	/**
	 * Indices of the right answers; contains(i) in setDisplayOptions matches them as Integer
	 * values.
	 */
	private ArrayList solution = new ArrayList();
	private int questionNumber;
	/**
	 * Built in steps: setRightCount starts it, the next setters append, and setOpenCount writes
	 * the result to countLabel, so they must be called in that order.
	 */
	private String counts = "";
	private int textFontSize = 14;
	private int progressFontSize = 12;

	private JButton previousButton = new JButton("< Zurück");
	private JButton answerButton = new JButton("Antworten");
	private JButton nextButton = new JButton("Weiter >");
	private JButton evaluateButton = new JButton("Auswerten");
	private JButton resultButton = new JButton("Zwischenstand");
	private JButton helpButton = new JButton("Hinweis");
	private JButton saveButton = new JButton("Speichern");
	private JButton loadButton = new JButton("Laden");
	private JButton resetButton = new JButton("Zurücksetzen");
	private JButton exitButton = new JButton("Abbrechen");

	/**
	 * Milliseconds counted before the current run of the timer; startTime marks when that run
	 * began.
	 */
	private long elapsedTime;
	private long startTime;
	/**
	 * Fires each second only to refresh the label; the time itself comes from
	 * System.currentTimeMillis.
	 */
	private Timer timer = new Timer(1000, e -> showTime());

	CardView() {
		super(new BorderLayout());
		// The panes take this card, so they are built in the constructor; their names are not
		// digits, so mouseClicked ignores clicks on them.
		questionText = new ReadOnlyTextScrollPane(this, "frage");
		explanationText = new ReadOnlyTextScrollPane(this, "erklaerung");
		JPanel top = new JPanel(new GridLayout(0, 1));
		JPanel line = new JPanel(new BorderLayout());
		line.add(numberLabel, BorderLayout.WEST);
		line.add(markLabel, BorderLayout.CENTER);
		line.add(timeLabel, BorderLayout.EAST);
		markLabel.setHorizontalAlignment(JLabel.CENTER);
		markLabel.setForeground(AppPaths.BLUE_COLOR);
		top.add(line);
		top.add(progressPanel);
		top.add(countLabel);
		content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));
		content.add(questionText);
		content.add(answerPanel);
		content.add(explanationText);
		content.add(statisticsLabel);
		content.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		// Press and drag events on the card go to these two listeners, which share dragStartY.
		content.addMouseListener(new DragStartListener(this));
		content.addMouseMotionListener(new DragListener(this));
		scrollPane.getViewport().addComponentListener(new ResizeListener(this));
		// Two rows of buttons; their actions come only from listeners added through the
		// add...Listener methods.
		JPanel buttons = new JPanel(new GridLayout(2, 0));
		for (JButton b : new JButton[] { previousButton, answerButton, nextButton, evaluateButton, resultButton,
				helpButton, saveButton, loadButton, resetButton, exitButton }) {
			buttons.add(b);
		}
		add(top, BorderLayout.NORTH);
		add(scrollPane, BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
		// Runs last because it sets fonts on the text panes and labels created above.
		setFontSizes(14, 12, 12);
	}

	// Baut die Antworten neu auf: Level 3 wählt eine Kombination, sonst werden Antworten angekreuzt.
	final void setAnswers(ArrayList answers, int level) {
		// The old rows and buttons are dropped, so the chosen answers and colours must be set
		// again afterwards.
		answerPanel.removeAll();
		answerButtons.clear();
		// A new group for each rebuild; only radio buttons join it, which makes the choice
		// exclusive while check boxes stay independent.
		ButtonGroup group = new ButtonGroup();
		for (int i = 0; i < answers.size(); i++) {
			AbstractButton button;
			if (level == Level.LEVEL_3) {
				button = new JRadioButton();
				group.add(button);
			} else {
				button = new JCheckBox();
			}
			// Transparent buttons let the row colour from setDisplayOptions show through.
			button.setOpaque(false);
			ReadOnlyTextScrollPane text = new ReadOnlyTextScrollPane(this, "" + i);
			// Letters follow the index: i = 2 gives "C) ".
			text.setText((char) ('A' + i) + ") " + answers.get(i));
			JPanel row = new JPanel(new BorderLayout());
			row.add(button, BorderLayout.WEST);
			row.add(text, BorderLayout.CENTER);
			answerButtons.add(button);
			answerPanel.add(row);
		}
	}

	final void setSolution(ArrayList solution) {
		this.solution = solution;
	}

	final void setQuestionText(String text) {
		questionText.setText(text);
	}

	final void setExplanation(String explanation) {
		explanationText.setText(explanation);
		// A null or empty explanation hides the pane instead of leaving a blank area.
		explanationText.setVisible(explanation != null && explanation.length() > 0);
	}

	final void setStatistics(String statistics) {
		statisticsLabel.setText("Diese Frage: " + statistics);
	}

	final void setQuestionNumber(int number) {
		questionNumber = number;
	}

	final void setQuestionCount(int count) {
		numberLabel.setText("Frage " + questionNumber + " von " + count);
	}

	final void setRightCount(int right) {
		// Assigns instead of appending, which clears the text of the previous question.
		counts = "Richtig: " + right;
	}

	final void setWrongCount(int wrong) {
		counts += "   Falsch: " + wrong;
	}

	final void setAnsweredPercent(int percent) {
		counts += "   Richtig von den beantworteten: " + percent + " %";
	}

	final void setTotalPercent(int percent) {
		counts += "   von allen: " + percent + " %";
	}

	final void setAnsweredCount(int answered) {
		counts += "   Beantwortet: " + answered;
	}

	final void setOpenCount(int open) {
		countLabel.setText(counts + "   Offen: " + open);
	}

	// Die gewählten Antworten der aktuellen Frage
	final void setChosenAnswers(ArrayList chosen) {
		// Each entry is an index into answerButtons, so setAnswers for the same question must run
		// first.
		for (Object i : chosen) {
			answerButtons.get((Integer) i).setSelected(true);
		}
	}

	// Ist die Frage bewertet, werden die richtigen Antworten grün und falsch gewählte rot gezeigt.
	final void setDisplayOptions(boolean showSolution, boolean pruefungsmodus) {
		for (int i = 0; i < answerButtons.size(); i++) {
			AbstractButton button = answerButtons.get(i);
			// Once the solution is shown, no answer can be changed.
			button.setEnabled(!showSolution);
			Component row = button.getParent();
			// Right answers turn green whether chosen or not, chosen wrong ones turn red, and
			// other rows keep their default because setAnswers built them fresh. Example: solution
			// [1] with answers 0 and 1 chosen gives row B green and row A red.
			if (showSolution && solution.contains(i)) {
				row.setBackground(new Color(128, 255, 128));
			} else if (showSolution && button.isSelected()) {
				row.setBackground(new Color(255, 128, 128));
			}
		}
		answerButton.setEnabled(!showSolution);
		// In exam mode the counters stay hidden until the current question shows its solution.
		countLabel.setVisible(!pruefungsmodus || showSolution);
		// Needed so the colour and enable changes appear at once.
		content.revalidate();
		content.repaint();
	}

	final void setProgressStates(ArrayList states) {
		progressPanel.setStates(states);
		progressPanel.repaint();
	}

	final void setMarked(boolean marked) {
		markLabel.setText(marked ? "[x] in der Intensivstation" : "[ ] in die Intensivstation");
	}

	// Indizes der angekreuzten Antworten
	final ArrayList getCardItems() {
		ArrayList<Integer> items = new ArrayList<Integer>();
		for (int i = 0; i < answerButtons.size(); i++) {
			if (answerButtons.get(i).isSelected()) {
				items.add(i);
			}
		}
		return items;
	}

	// Die gewählte Kombination als Liste mit einem Index
	final ArrayList getCardSelections() {
		// Radio buttons in one group allow at most one selection, so the list holds zero or one
		// index.
		return getCardItems();
	}

	final void setFontSizes(int textSize, int answerSize, int progressSize) {
		textFontSize = textSize;
		// Answer panes built after this point read the new font; panes that already exist are
		// updated in the loop below.
		font = new Font("Tahoma", Font.PLAIN, answerSize);
		progressFontSize = progressSize;
		questionText.setFontSize(textFontSize);
		explanationText.setFontSize(textFontSize);
		// Component 1 of each row is the text pane because setAnswers adds the button first.
		for (AbstractButton button : answerButtons) {
			((ReadOnlyTextScrollPane) ((JPanel) button.getParent()).getComponent(1)).setFontSize(answerSize);
		}
		Font small = new Font("Tahoma", Font.PLAIN, progressFontSize);
		for (JLabel label : new JLabel[] { numberLabel, countLabel, markLabel, timeLabel, statisticsLabel }) {
			label.setFont(small);
		}
	}

	final long getElapsedTime() {
		// While running, the time since startTime is added: 30000 ms stored plus 5000 ms running
		// gives 35000 ms.
		return elapsedTime + (timer.isRunning() ? System.currentTimeMillis() - startTime : 0);
	}

	final void setElapsedTime(long ms) {
		// With the timer stopped the label shows exactly ms; startTime is set so that a running
		// timer counts on from here.
		elapsedTime = ms;
		startTime = System.currentTimeMillis();
		showTime();
	}

	// Lässt die Uhr von der gesetzten Zeit an laufen.
	final void resetTimer() {
		// Moving startTime to now keeps any pause before this call out of the count.
		startTime = System.currentTimeMillis();
		timer.restart();
	}

	// Die Zeit der Frage ist verbucht: die Uhr beginnt bei null.
	final void startTimer() {
		// The base is cleared before the timer restarts from the present moment.
		setElapsedTime(0L);
		resetTimer();
	}

	final boolean isTimerRunning() {
		return timer.isRunning();
	}

	private void showTime() {
		long seconds = getElapsedTime() / 1000;
		// Minutes are unpadded and seconds have two digits: 125000 ms shows "Zeit: 2:05".
		timeLabel.setText("Zeit: " + seconds / 60 + ":" + String.format("%02d", seconds % 60));
	}

	final void scrollDocument(int dy) {
		JViewport viewport = scrollPane.getViewport();
		Point p = viewport.getViewPosition();
		// The view may move between 0 and content height minus viewport height, or not at all when
		// the content fits.
		int max = Math.max(0, content.getHeight() - viewport.getHeight());
		// A positive dy moves the view up, so the content follows the pointer; e.g. y 100 and dy
		// 30 give 70.
		viewport.setViewPosition(new Point(p.x, Math.max(0, Math.min(max, p.y - dy))));
	}

	// Die Karte passt sich der Breite an, nur senkrecht wird gescrollt.
	final void viewResized() {
		// Clearing the fixed size first makes getPreferredSize compute the height from the layout
		// instead of returning the previous value.
		content.setPreferredSize(null);
		// The width is pinned to the viewport, so only vertical scrolling remains.
		content.setPreferredSize(new java.awt.Dimension(scrollPane.getViewport().getWidth(),
				content.getPreferredSize().height));
		content.revalidate();
	}

	// Ein Klick auf den Text einer Antwort wählt diese.
	final void mouseClicked(MouseEvent evt) {
		String name = evt.getComponent().getName();
		// Only panes named with digits are answers; a disabled button, as after the solution is
		// shown, leaves the click without effect.
		if (name != null && name.matches("\\d+") && answerButtons.get(Integer.parseInt(name)).isEnabled()) {
			// doClick acts like a real press, so the selection changes just as a click on the
			// button itself would change it.
			answerButtons.get(Integer.parseInt(name)).doClick();
		}
	}

	final void addCardMouseListener(MouseListener ml) {
		// Only the mark label receives this listener; the caller decides what a click does.
		markLabel.addMouseListener(ml);
	}

	final void addPreviousQuestionListener(ActionListener al) {
		// Each of these methods attaches to exactly one button; the card itself attaches no
		// actions.
		previousButton.addActionListener(al);
	}

	final void addNextQuestionListener(ActionListener al) {
		nextButton.addActionListener(al);
	}

	final void addAnswerButtonListener(ActionListener al) {
		answerButton.addActionListener(al);
	}

	final void addEvaluateListener(ActionListener al) {
		evaluateButton.addActionListener(al);
	}

	final void addResultListener(ActionListener al) {
		resultButton.addActionListener(al);
	}

	final void addHelpListener(ActionListener al) {
		helpButton.addActionListener(al);
	}

	final void addSaveListener(ActionListener al) {
		saveButton.addActionListener(al);
	}

	final void addLoadListener(ActionListener al) {
		loadButton.addActionListener(al);
	}

	final void addResetListener(ActionListener al) {
		resetButton.addActionListener(al);
	}

	final void addExitListener(ActionListener al) {
		exitButton.addActionListener(al);
	}

	// Diese Ansicht hat keinen Löschen-Knopf; gelöscht wird nur im Verlauf.
	final void addActionListener(ActionListener al) {
	}
}
