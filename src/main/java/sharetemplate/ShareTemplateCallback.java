package sharetemplate;

/**
 * The share-template callback app.calendar.week.ActionInvoker runs (it calls invoke() and drops the result). No file
 * of the tree implements it; only the member the invoker calls is declared.
 */
public interface ShareTemplateCallback {
    Object invoke();
}
