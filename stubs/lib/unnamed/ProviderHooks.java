// Stands for androidx.emoji2.text.DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper: least declaration for the library fragments.
package unnamed;

public interface ProviderHooks {
}
