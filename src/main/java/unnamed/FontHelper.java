package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Log;

import com.torterix.medtimer.MainActivity;
import com.torterix.medtimer.R;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.Collection;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public final class FontHelper {
   public final Object settings;
   public final Object callback;
   public final Object preferences;
   public final Object promptInfo;
   public final Object fallbackPromptInfo;
   public Object authenticator;

   public FontHelper(DatabaseConfig config, SchemaDelegate delegate, DatabaseDriver driver) {
      this.settings = config;
      this.callback = new EmptyOpenDelegate(-1, "", "");
      this.preferences = config.callbacks;
      BoundAction action = new BoundAction(this, (byte) 25);
      CollectionOps.apply((Collection) this.preferences, new ActionWrapper(action));
      // This configuration is not supported and always fails.
      throw new NotSupportedError(0);
   }

   public FontHelper(DatabaseConfig config, MedicineDatabaseDelegate delegate, DatabaseDriver driver) {
      this.settings = config;
      this.callback = delegate;
      this.preferences = config.callbacks;
      Context context = config.context;
      OpenHelperCallback openCallback = new OpenHelperCallback(this, delegate.version);
      this.fallbackPromptInfo = new ContextOpenHelper(context, "medTimer", openCallback);
      this.promptInfo = new DatabasePool(new ViewHolder((OpenHelper) this.fallbackPromptInfo), "medTimer", driver);
      ((OpenHelper) this.fallbackPromptInfo)
         .setWriteAheadLoggingEnabled(config.journalMode == JournalMode.WRITE_AHEAD_LOGGING);
   }

   public FontHelper() {
      this.settings = new int[]{
         R.drawable.abc_textfield_search_default_mtrl_alpha,
         R.drawable.abc_textfield_default_mtrl_alpha,
         R.drawable.abc_ab_share_pack_mtrl_alpha
      };
      this.callback = new int[]{
         R.drawable.abc_ic_commit_search_api_mtrl_alpha,
         R.drawable.abc_seekbar_tick_mark_material,
         R.drawable.abc_ic_menu_share_mtrl_alpha,
         R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
         R.drawable.abc_ic_menu_cut_mtrl_alpha,
         R.drawable.abc_ic_menu_selectall_mtrl_alpha,
         R.drawable.abc_ic_menu_paste_mtrl_am_alpha
      };
      this.preferences = new int[]{
         R.drawable.abc_textfield_activated_mtrl_alpha,
         R.drawable.abc_textfield_search_activated_mtrl_alpha,
         R.drawable.abc_cab_background_top_mtrl_alpha,
         R.drawable.abc_text_cursor_material,
         R.drawable.abc_text_select_handle_left_mtrl,
         R.drawable.abc_text_select_handle_middle_mtrl,
         R.drawable.abc_text_select_handle_right_mtrl
      };
      this.promptInfo = new int[]{
         R.drawable.abc_popup_background_mtrl_mult,
         R.drawable.abc_cab_background_internal_bg,
         R.drawable.abc_menu_hardkey_panel_mtrl_mult
      };
      this.fallbackPromptInfo = new int[]{R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
      this.authenticator = new int[]{
         R.drawable.abc_btn_check_material,
         R.drawable.abc_btn_radio_material,
         R.drawable.abc_btn_check_material_anim,
         R.drawable.abc_btn_radio_material_anim
      };
   }

   public FontHelper(MainActivity activity, Context context, MainActivityAction onAuthenticated,
         MainActivityAction onUnavailable) {
      this.settings = onAuthenticated;
      this.callback = onUnavailable;
      ContextHolder contextHolder = new ContextHolder(context, (byte) 3);
      this.preferences = new BiometricAvailability(contextHolder);
      int sdk = Build.VERSION.SDK_INT;
      PromptSpec prompt;
      if (sdk >= 30) {
         PromptSpec builder = new PromptSpec();
         builder.title = context.getString(R.string.login);
         builder.authenticators = '\u800f';
         prompt = builder.build();
      } else {
         PromptSpec builder = new PromptSpec();
         builder.title = context.getString(R.string.login);
         builder.authenticators = '\u000f';
         builder.negativeText = context.getString(android.R.string.cancel);
         prompt = builder.build();
      }

      this.promptInfo = prompt;
      PromptSpec fallbackPrompt;
      if (sdk >= 30) {
         PromptSpec builder = new PromptSpec();
         builder.title = context.getString(R.string.login);
         builder.authenticators = '\u800f';
         fallbackPrompt = builder.build();
      } else {
         fallbackPrompt = null;
      }

      this.fallbackPromptInfo = fallbackPrompt;
      Executor mainExecutor = context.getMainExecutor();
      AuthCallback authCallback = new AuthCallback(this);
      PromptLauncher launcher = new PromptLauncher();
      if (mainExecutor == null) {
         Failures.illegalArgument("Executor must not be null.");
         throw null;
      }
      androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
      ViewModelStore viewModelStore = activity.getViewModelStore();
      ViewModelFactory factory = DoseIntents.defaultFactory(activity);
      ViewModelExtras extras = DoseIntents.defaultExtras(activity);
      ReminderState provider = new ReminderState(viewModelStore, factory, extras);
      ClassRef modelClass = ClassRefs.of(BiometricState.class);
      String qualifiedName = modelClass.qualifiedName();
      if (qualifiedName == null) {
         Failures.illegalArgument("Local and anonymous classes can not be ViewModels");
         throw null;
      }
      BiometricState state = (BiometricState) provider.resolveCachedItem(
         modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName)
      );
      launcher.fragmentManager = supportFragmentManager;
      state.executor = mainExecutor;
      state.callback = authCallback;
      this.authenticator = launcher;
   }

   public static boolean containsId(int[] ids, int id) {
      for (int candidate : ids) {
         if (candidate == id) {
            return true;
         }
      }

      return false;
   }

   public static ColorStateList createColorStateList(Context context, int baseColor) {
      int[] colors = new int[4];
      int highlight = ThemeColors.getColor(context, R.attr.colorControlHighlight);
      int disabled = ThemeColors.getDisabledColor(context, R.attr.colorButtonNormal);
      int[][] states = new int[4][];
      states[0] = ThemeColors.DISABLED_STATE_SET;
      states[1] = ThemeColors.PRESSED_STATE_SET;
      states[2] = ThemeColors.FOCUSED_STATE_SET;
      states[3] = ThemeColors.EMPTY_STATE_SET;
      colors[0] = disabled;
      colors[1] = ColorMath.composite(highlight, baseColor);
      colors[2] = ColorMath.composite(highlight, baseColor);
      colors[3] = baseColor;
      return new ColorStateList(states, colors);
   }

   public static void createBiometricKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
         NoSuchAlgorithmException, NoSuchProviderException, CertificateException {
      KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
      keyStore.load(null);
      if (keyStore.containsAlias("MedTimerBiometricKey")) {
         Log.d("Biometrics", "Key already exists");
      } else {
         Log.d("Biometrics", "Generating key");
         KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("MedTimerBiometricKey", 3)
            .setBlockModes(new String[]{"CBC"})
            .setEncryptionPaddings(new String[]{"PKCS7Padding"})
            .setUserAuthenticationRequired(true)
            .setInvalidatedByBiometricEnrollment(true)
            .build();
         KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
         generator.init(spec);
         generator.generateKey();
      }
   }

   public static LayerDrawable createRatingDrawable(DrawableSource source, Context context, int sizeRes) {
      int size = context.getResources().getDimensionPixelSize(sizeRes);
      Drawable star = source.getDrawable(context, R.drawable.abc_star_black_48dp);
      Drawable halfStar = source.getDrawable(context, R.drawable.abc_star_half_black_48dp);
      BitmapDrawable background;
      BitmapDrawable progress;
      if (star instanceof BitmapDrawable && star.getIntrinsicWidth() == size && star.getIntrinsicHeight() == size) {
         background = (BitmapDrawable) star;
         progress = new BitmapDrawable(background.getBitmap());
      } else {
         Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(bitmap);
         star.setBounds(0, 0, size, size);
         star.draw(canvas);
         background = new BitmapDrawable(bitmap);
         progress = new BitmapDrawable(bitmap);
      }

      progress.setTileModeX(Shader.TileMode.REPEAT);
      BitmapDrawable secondaryProgress;
      if (halfStar instanceof BitmapDrawable && halfStar.getIntrinsicWidth() == size
            && halfStar.getIntrinsicHeight() == size) {
         secondaryProgress = (BitmapDrawable) halfStar;
      } else {
         Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(bitmap);
         halfStar.setBounds(0, 0, size, size);
         halfStar.draw(canvas);
         secondaryProgress = new BitmapDrawable(bitmap);
      }

      LayerDrawable layers = new LayerDrawable(new Drawable[]{background, secondaryProgress, progress});
      layers.setId(0, android.R.id.background);
      layers.setId(1, android.R.id.secondaryProgress);
      layers.setId(2, android.R.id.progress);
      return layers;
   }

   public static void tintDrawable(Drawable drawable, int color, PorterDuff.Mode mode) {
      drawable = drawable.mutate();
      PorterDuff.Mode tintMode = mode;
      if (mode == null) {
         tintMode = TintFilters.DEFAULT_MODE;
      }

      drawable.setColorFilter(TintFilters.create(color, tintMode));
   }

   public final void authenticate() {
      PromptLauncher launcher = (PromptLauncher) this.authenticator;
      boolean supported;
      if (((BiometricAvailability) this.preferences).canAuthenticate(15) == 0) {
         supported = true;
      } else {
         supported = false;
      }

      CryptoHandle crypto;
      if (supported) {
         try {
            createBiometricKey();
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            Key key = keyStore.getKey("MedTimerBiometricKey", null);
            cipher.init(1, (SecretKey) key);
            crypto = new CryptoHandle(cipher);
         } catch (Exception e) {
            Log.w("Biometrics", "Failed to generate crypto object");
            crypto = null;
         }
      } else {
         Log.d("Biometrics", "Biometrics not supported");
         crypto = null;
      }

      if (crypto != null) {
         PromptSpec prompt = (PromptSpec) this.promptInfo;
         if (prompt == null) {
            Failures.illegalArgument("PromptInfo cannot be null.");
            return;
         }
         int authenticators = AuthenticatorFlags.resolve(prompt, crypto);
         if ((authenticators & 0xff) == 255) {
            Failures.illegalArgument("Crypto-based authentication is not supported for Class 2 (Weak) biometrics.");
            return;
         }
         if (Build.VERSION.SDK_INT < 30 && AuthenticatorFlags.allowsDeviceCredential(authenticators)) {
            Failures.illegalArgument("Crypto-based authentication is not supported for device credential prior to API 30.");
            return;
         }
         launcher.authenticate(prompt, crypto);
      } else {
         PromptSpec fallback = (PromptSpec) this.fallbackPromptInfo;
         if (fallback != null) {
            launcher.authenticate(fallback, null);
         } else {
            ((MainActivityAction) this.callback).invoke();
         }
      }
   }

   public final ColorStateList getTintList(Context context, int drawableId) {
      ColorStateList result;
      if (drawableId == R.drawable.abc_edit_text_material) {
         result = ComposeUtils.getColorStateList(context, R.color.abc_tint_edittext);
      } else if (drawableId == R.drawable.abc_switch_track_mtrl_alpha) {
         result = ComposeUtils.getColorStateList(context, R.color.abc_tint_switch_track);
      } else if (drawableId == R.drawable.abc_switch_thumb_material) {
         int[][] states = new int[3][];
         int[] colors = new int[3];
         ColorStateList thumbColors = ThemeColors.getColorStateList(context, R.attr.colorSwitchThumbNormal);
         if (thumbColors == null || !thumbColors.isStateful()) {
            states[0] = ThemeColors.DISABLED_STATE_SET;
            colors[0] = ThemeColors.getDisabledColor(context, R.attr.colorSwitchThumbNormal);
            states[1] = ThemeColors.CHECKED_STATE_SET;
            colors[1] = ThemeColors.getColor(context, R.attr.colorControlActivated);
            states[2] = ThemeColors.EMPTY_STATE_SET;
            colors[2] = ThemeColors.getColor(context, R.attr.colorSwitchThumbNormal);
         } else {
            states[0] = ThemeColors.DISABLED_STATE_SET;
            colors[0] = thumbColors.getColorForState(states[0], 0);
            states[1] = ThemeColors.CHECKED_STATE_SET;
            colors[1] = ThemeColors.getColor(context, R.attr.colorControlActivated);
            states[2] = ThemeColors.EMPTY_STATE_SET;
            colors[2] = thumbColors.getDefaultColor();
         }

         result = new ColorStateList(states, colors);
      } else if (drawableId == R.drawable.abc_btn_default_mtrl_shape) {
         result = createColorStateList(context, ThemeColors.getColor(context, R.attr.colorButtonNormal));
      } else if (drawableId == R.drawable.abc_btn_borderless_material) {
         result = createColorStateList(context, 0);
      } else if (drawableId == R.drawable.abc_btn_colored_material) {
         result = createColorStateList(context, ThemeColors.getColor(context, R.attr.colorAccent));
      } else if (drawableId != R.drawable.abc_spinner_mtrl_am_alpha
            && drawableId != R.drawable.abc_spinner_textfield_background_material) {
         if (containsId((int[]) this.callback, drawableId)) {
            result = ThemeColors.getColorStateList(context, R.attr.colorControlNormal);
         } else if (containsId((int[]) this.fallbackPromptInfo, drawableId)) {
            result = ComposeUtils.getColorStateList(context, R.color.abc_tint_default);
         } else if (containsId((int[]) this.authenticator, drawableId)) {
            result = ComposeUtils.getColorStateList(context, R.color.abc_tint_btn_checkable);
         } else if (drawableId == R.drawable.abc_seekbar_thumb_material) {
            result = ComposeUtils.getColorStateList(context, R.color.abc_tint_seek_thumb);
         } else {
            result = null;
         }
      } else {
         result = ComposeUtils.getColorStateList(context, R.color.abc_tint_spinner);
      }

      return result;
   }

   public final void onCreate(DatabaseConnection connection) {
      MonthMath.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      StringBuilder query = new StringBuilder("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '");
      MedicineDatabaseDelegate delegate = (MedicineDatabaseDelegate) this.callback;
      query.append((String) delegate.owner);
      query.append("')");
      MonthMath.execSQL(connection, query.toString());
   }
}
