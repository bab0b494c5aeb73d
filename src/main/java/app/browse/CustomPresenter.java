package app.browse;

/**
 * Adds nothing to its superclass. It exists as a named subclass.
 */
public class CustomPresenter extends c.b.a.p.h.a_2 {
}
