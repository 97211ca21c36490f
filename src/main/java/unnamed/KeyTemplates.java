/*
 * Re-exports the three TemplateKind values as static constants on this class.
 */
package unnamed;

public abstract class KeyTemplates {

    public static final TemplateKind TEMPLATE_PRIMARY = TemplateKind.PRIMARY;

    public static final TemplateKind TEMPLATE_RAW = TemplateKind.RAW;

    public static final TemplateKind TEMPLATE_LEGACY = TemplateKind.LEGACY;
}
