/*
 * Runs on every selection change in the question tree and counts the questions in the selected
 * leaf nodes that pass the marked and flagged toggles. It passes that count to setSelectedCount and
 * repaints. When an inner node is selected, its children are added to the selection and the node
 * is expanded instead of being counted.
 */
package quiz.ui;

import Allgemein.Baum.Baumeintrag;

import DormeRix.Question;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

final class TreeSelectionCountListener implements TreeSelectionListener {

	private QuizController controller;

	TreeSelectionCountListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void valueChanged(TreeSelectionEvent e) {
		TreePath[] paths = ((JTree) e.getSource()).getSelectionPaths();

		int count = 0;

		if (paths != null) {

			for (TreePath treePath : paths) {
				DefaultMutableTreeNode node;
				// A null last path component ends the handler at once, so the count and repaint
				// are skipped for this event.
				if ((node = (DefaultMutableTreeNode) treePath.getLastPathComponent()) == null) {
					return;
				}

				if (node.isLeaf()) {
					Baumeintrag nodeInfo = (Baumeintrag) node.getUserObject();

					// count only the questions that pass the active filters
					for (Integer i : nodeInfo.getFrageIds()) {
						Question question = controller.data.getQuestion(i);
						// These are the same two toggles StartExamListener applies. A toggle that
						// is off lets every question through, and one that is on requires marked
						// or flagged respectively.
						if ((!controller.view.isOnlyMarked() || question.isMarked()) &&
								(!controller.view.isOnlyFlagged() || question.isFlagged())) {
							count++;
						}
					}

				} else if (node.getChildCount() > 0) {

					boolean added = false;
					// selecting an inner node selects its children instead
					for (int childIndex = 0; childIndex < node.getChildCount(); childIndex++) {
						DefaultMutableTreeNode child = (DefaultMutableTreeNode) node.getChildAt(childIndex);
						// The inner node adds nothing to the count; only its children are put into
						// the tree selection.
						TreePath childPath = new TreePath(child.getPath());
						added |= !((JTree) e.getSource()).isPathSelected(childPath);
						controller.view.selectTreePath(childPath);
						controller.view.expandTreePath(new TreePath(node.getPath()));
					}
					// A newly selected child fires a nested pass over the whole selection, which has
					// set the count; this pass's older paths lack the children.
					if (added) {
						return;
					}

				}
			}

		}

		controller.view.setSelectedCount(count);
		controller.view.repaintView();
	}

}
