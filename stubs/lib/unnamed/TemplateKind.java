// Stands for an unidentified library enum of key template kinds (see KeyTemplates): least declaration for the library fragments.
package unnamed;

public enum TemplateKind {
    PRIMARY,
    RAW,
    LEGACY
}
