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

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.appcompat.widget.ThemeUtils;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.graphics.ColorUtils;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase.JournalMode;
import androidx.room.driver.SupportSQLiteConnectionPool;
import androidx.room.driver.SupportSQLiteDriver;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteDriver;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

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

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FontHelper {
   public final Object settings;
   public final Object callback;
   public final Object preferences;
   public final Object promptInfo;
   public final Object fallbackPromptInfo;
   public Object authenticator;

   public FontHelper(DatabaseConfiguration config, Function1 delegate, SQLiteDriver driver) {
      this.settings = config;
      this.callback = new EmptyOpenDelegate(-1, "", "");
      this.preferences = config.callbacks;
      BoundAction action = new BoundAction(this, (byte) 25);
      ((Collection) this.preferences).forEach(new ActionWrapper(action));
      // This configuration is not supported and always fails.
      throw new NotSupportedError(0);
   }

   public FontHelper(DatabaseConfiguration config, MedicineDatabaseDelegate delegate, SQLiteDriver driver) {
      this.settings = config;
      this.callback = delegate;
      this.preferences = config.callbacks;
      Context context = config.context;
      OpenHelperCallback openCallback = new OpenHelperCallback(this, delegate.getVersion());
      this.fallbackPromptInfo = new FrameworkSQLiteOpenHelper(context, "medTimer", openCallback, false, false);
      this.promptInfo = new SupportSQLiteConnectionPool(new SupportSQLiteDriver((SupportSQLiteOpenHelper) this.fallbackPromptInfo));
      ((SupportSQLiteOpenHelper) this.fallbackPromptInfo)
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
      this.preferences = BiometricManager.from(contextHolder.context);
      int sdk = Build.VERSION.SDK_INT;
      BiometricPrompt.PromptInfo prompt;
      if (sdk >= 30) {
         BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
         builder.setTitle(context.getString(R.string.login));
         builder.setAllowedAuthenticators('\u800f');
         prompt = builder.build();
      } else {
         BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
         builder.setTitle(context.getString(R.string.login));
         builder.setAllowedAuthenticators('\u000f');
         builder.setNegativeButtonText(context.getString(android.R.string.cancel));
         prompt = builder.build();
      }

      this.promptInfo = prompt;
      BiometricPrompt.PromptInfo fallbackPrompt;
      if (sdk >= 30) {
         BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
         builder.setTitle(context.getString(R.string.login));
         builder.setAllowedAuthenticators('\u800f');
         fallbackPrompt = builder.build();
      } else {
         fallbackPrompt = null;
      }

      this.fallbackPromptInfo = fallbackPrompt;
      Executor mainExecutor = context.getMainExecutor();
      AuthCallback authCallback = new AuthCallback(this);
      BiometricPrompt launcher = new BiometricPrompt(activity, mainExecutor, authCallback);
      if (mainExecutor == null) {
         Intrinsics.throwIllegalArgument("Executor must not be null.");
         throw null;
      }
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
      int highlight = ThemeUtils.getThemeAttrColor(context, R.attr.colorControlHighlight);
      int disabled = ThemeUtils.getDisabledThemeAttrColor(context, R.attr.colorButtonNormal);
      int[][] states = new int[4][];
      states[0] = new int[]{-android.R.attr.state_enabled};
      states[1] = new int[]{android.R.attr.state_pressed};
      states[2] = new int[]{android.R.attr.state_focused};
      states[3] = new int[0];
      colors[0] = disabled;
      colors[1] = ColorUtils.compositeColors(highlight, baseColor);
      colors[2] = ColorUtils.compositeColors(highlight, baseColor);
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

   public static LayerDrawable createRatingDrawable(ResourceManagerInternal source, Context context, int sizeRes) {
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
         tintMode = PorterDuff.Mode.SRC_IN;
      }

      drawable.setColorFilter(AppCompatDrawableManager.getPorterDuffColorFilter(color, tintMode));
   }

   public final void authenticate() {
      BiometricPrompt launcher = (BiometricPrompt) this.authenticator;
      boolean supported;
      if (((BiometricManager) this.preferences).canAuthenticate(15) == 0) {
         supported = true;
      } else {
         supported = false;
      }

      BiometricPrompt.CryptoObject crypto;
      if (supported) {
         try {
            createBiometricKey();
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            Key key = keyStore.getKey("MedTimerBiometricKey", null);
            cipher.init(1, (SecretKey) key);
            crypto = new BiometricPrompt.CryptoObject(cipher);
         } catch (Exception e) {
            Log.w("Biometrics", "Failed to generate crypto object");
            crypto = null;
         }
      } else {
         Log.d("Biometrics", "Biometrics not supported");
         crypto = null;
      }

      if (crypto != null) {
         BiometricPrompt.PromptInfo prompt = (BiometricPrompt.PromptInfo) this.promptInfo;
         if (prompt == null) {
            Intrinsics.throwIllegalArgument("PromptInfo cannot be null.");
            return;
         }
         launcher.authenticate(prompt, crypto);
      } else {
         BiometricPrompt.PromptInfo fallback = (BiometricPrompt.PromptInfo) this.fallbackPromptInfo;
         if (fallback != null) {
            launcher.authenticate(fallback);
         } else {
            ((MainActivityAction) this.callback).invoke();
         }
      }
   }

   public final ColorStateList getTintList(Context context, int drawableId) {
      ColorStateList result;
      if (drawableId == R.drawable.abc_edit_text_material) {
         result = AppCompatResources.getColorStateList(context, R.color.abc_tint_edittext);
      } else if (drawableId == R.drawable.abc_switch_track_mtrl_alpha) {
         result = AppCompatResources.getColorStateList(context, R.color.abc_tint_switch_track);
      } else if (drawableId == R.drawable.abc_switch_thumb_material) {
         int[][] states = new int[3][];
         int[] colors = new int[3];
         ColorStateList thumbColors = ThemeUtils.getThemeAttrColorStateList(context, R.attr.colorSwitchThumbNormal);
         if (thumbColors == null || !thumbColors.isStateful()) {
            states[0] = new int[]{-android.R.attr.state_enabled};
            colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, R.attr.colorSwitchThumbNormal);
            states[1] = new int[]{android.R.attr.state_checked};
            colors[1] = ThemeUtils.getThemeAttrColor(context, R.attr.colorControlActivated);
            states[2] = new int[0];
            colors[2] = ThemeUtils.getThemeAttrColor(context, R.attr.colorSwitchThumbNormal);
         } else {
            states[0] = new int[]{-android.R.attr.state_enabled};
            colors[0] = thumbColors.getColorForState(states[0], 0);
            states[1] = new int[]{android.R.attr.state_checked};
            colors[1] = ThemeUtils.getThemeAttrColor(context, R.attr.colorControlActivated);
            states[2] = new int[0];
            colors[2] = thumbColors.getDefaultColor();
         }

         result = new ColorStateList(states, colors);
      } else if (drawableId == R.drawable.abc_btn_default_mtrl_shape) {
         result = createColorStateList(context, ThemeUtils.getThemeAttrColor(context, R.attr.colorButtonNormal));
      } else if (drawableId == R.drawable.abc_btn_borderless_material) {
         result = createColorStateList(context, 0);
      } else if (drawableId == R.drawable.abc_btn_colored_material) {
         result = createColorStateList(context, ThemeUtils.getThemeAttrColor(context, R.attr.colorAccent));
      } else if (drawableId != R.drawable.abc_spinner_mtrl_am_alpha
            && drawableId != R.drawable.abc_spinner_textfield_background_material) {
         if (containsId((int[]) this.callback, drawableId)) {
            result = ThemeUtils.getThemeAttrColorStateList(context, R.attr.colorControlNormal);
         } else if (containsId((int[]) this.fallbackPromptInfo, drawableId)) {
            result = AppCompatResources.getColorStateList(context, R.color.abc_tint_default);
         } else if (containsId((int[]) this.authenticator, drawableId)) {
            result = AppCompatResources.getColorStateList(context, R.color.abc_tint_btn_checkable);
         } else if (drawableId == R.drawable.abc_seekbar_thumb_material) {
            result = AppCompatResources.getColorStateList(context, R.color.abc_tint_seek_thumb);
         } else {
            result = null;
         }
      } else {
         result = AppCompatResources.getColorStateList(context, R.color.abc_tint_spinner);
      }

      return result;
   }

   public final void onCreate(SQLiteConnection connection) {
      SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      StringBuilder query = new StringBuilder("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '");
      MedicineDatabaseDelegate delegate = (MedicineDatabaseDelegate) this.callback;
      query.append((String) delegate.owner);
      query.append("')");
      SQLite.execSQL(connection, query.toString());
   }
}
