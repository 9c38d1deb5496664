package app.feature.gift.dialog;

/** What the gift dialog's owner hands it; the dialog asks nothing of it yet. */
public interface GiftDialogCallback {
}
