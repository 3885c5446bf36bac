/*
 * Checks the mine-tab summary and the profile editor for the 13800000000 account. Fields are set
 * through NumberPicker and DatePicker found by id, then confirmed with "确定". Values are read back
 * on the editor and again after reopening it. A change the server refuses is rolled back on
 * screen. GraphicsMode NATIVE gives bitmaps real pixels, so the avatar's crop size can be
 * measured. Camera and gallery results go in through the shadow activity and the shadow content
 * resolver, and servedAvatar downloads the uploaded picture with OkHttp to check what the server
 * holds.
 */
package com.pridatec.tourism.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.pridatec.tourism.AppDriver;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.mine.ChangeNameActivity;
import com.pridatec.tourism.activity.mine.UserInformationActivity;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.home.HomeSteps;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/** The profile summary on the mine tab and the profile editor with its pickers and the avatar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    private void openProfile() {
        app.signIn("13800000000", "123456");
        app.tap("我的");
        app.tap("tv_user_tag");
        app.top(UserInformationActivity.class);
    }

    private void assertShows(String... texts) {
        // The failure message lists every text on screen, so a missing value is easy to spot.
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList(texts)));
    }

    /**
     * A solid red bitmap; only its size matters to the crop checks.
     */
    private static Bitmap picture(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        return b;
    }

    /** The avatar the server now serves for the account, as the app's profile reload gives its URL. */
    private static Bitmap servedAvatar() throws Exception {
        String url = App.getInstance().getUserInfo().getImg();
        // The URL must point into the upload area, which shows an upload happened and the default
        // avatar was replaced.
        assertTrue(url, url.contains("/media/upload/"));
        byte[] bytes = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Test
    public void summaryOfTheSignedInAccount() {
        app.signIn("13800000000", "123456");
        app.tap("我的");
        // Signed in for 2 days, with the new-message dot shown.
        assertShows("王导游", "2", "已签到(天)");
        assertTrue(app.find("iv_message_new").isShown());
    }

    @Test
    public void editsEachFieldAndSeesItBack() {
        openProfile();
        app.tap("tv_gender");
        app.tap("女");
        // Picker values are set directly on the picker, where index 4 is shown below as "硕士及以上".
        app.tap("tv_school");
        ((NumberPicker) app.find("mc_np_data")).setValue(4);
        app.tap("确定");
        app.tap("tv_industry");
        // Index 2 of the industry picker is shown below as "景区".
        assertShows("选择行业");
        ((NumberPicker) app.find("mc_np_data")).setValue(2);
        app.tap("确定");
        // DatePicker months count from zero, so updateDate(1992, 2, 8) shows as 1992-3-8, without
        // zero padding.
        app.tap("tv_born");
        ((DatePicker) app.find("mc_dp_date")).updateDate(1992, 2, 8);
        app.tap("确定");
        app.tap("tv_city");
        app.tap("成都");
        app.tap("tv_name");
        app.type("et_content", "王小导");
        app.tap("保存");
        assertShows("王小导", "女", "硕士及以上", "景区", "1992-3-8", "成都");
        // The mine tab shows the new name, and reopening the editor shows every field as saved.
        app.back();
        assertShows("王小导");
        app.tap("tv_user_tag");
        assertShows("王小导", "女", "硕士及以上", "景区", "1992-3-8", "成都");
    }

    @Test
    public void nameAndBirthdayChecks() {
        openProfile();
        app.tap("tv_name");
        // A name of spaces only is refused, and ChangeNameActivity stays open.
        app.type("et_content", "  ");
        app.tap("保存");
        assertEquals("用户名不能为空", app.toast());
        app.top(ChangeNameActivity.class);
        app.back();
        // LocalDate months count from one, hence the minus one for DatePicker. Tomorrow is
        // refused, and today is accepted.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        app.tap("tv_born");
        ((DatePicker) app.find("mc_dp_date")).updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        app.tap("确定");
        assertEquals("出生日期不能大于当前日期", app.toast());
        LocalDate today = LocalDate.now();
        app.tap("tv_born");
        ((DatePicker) app.find("mc_dp_date")).updateDate(today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth());
        app.tap("确定");
        app.back();
        app.tap("tv_user_tag");
        // The date shows month and day without padding, as in 1992-3-8.
        assertShows("王导游", today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth());
    }

    /** A change the server never got is taken back, to 未设置 where the field had no value, and the user is told. */
    @Test
    public void aFailedChangeIsTakenBack() throws IOException {
        // Removes sex from the first served account, so the gender field starts unset.
        HomeSteps.serve(d -> d.getAsJsonArray("accounts").get(0).getAsJsonObject().remove("sex"));
        openProfile();
        Backend.failCalls("changeSetting");
        app.tap("tv_gender");
        app.tap("女");
        assertEquals("当前网络异常，请检查网络", app.toast());
        // The failed change is rolled back to "未设置", since the field had no value before.
        assertEquals("未设置", ((TextView) app.find("tv_gender")).getText().toString());
    }

    /** The camera and the gallery answer as their apps do; PicSelectUtils crops the picture to 300x300. */
    @Test
    public void avatarFromCameraOrGallery() throws Exception {
        openProfile();
        Activity screen = app.top();
        app.tap("iv_user");
        app.tap("拍摄");
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A cancelled camera leaves the default avatar URL, base_url plus media/avatar.png.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_CANCELED, null);
        app.settle();
        assertEquals(App.getInstance().getString(R.string.base_url) + "media/avatar.png", App.getInstance().getUserInfo().getImg());
        // The camera answers with a 640x480 bitmap in the "data" extra. The shown avatar and the
        // served one come out 300 wide, and the served one is 300 tall.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture(640, 480)));
        app.settle();
        Bitmap shown = ((BitmapDrawable) ((ImageView) app.find("iv_user")).getDrawable()).getBitmap();
        assertEquals(300, shown.getWidth());
        Bitmap served = servedAvatar();
        assertEquals(300, served.getWidth());
        assertEquals(300, served.getHeight());
        String first = App.getInstance().getUserInfo().getImg();

        app.tap("iv_user");
        app.tap("从手机相册选择");
        Uri photo = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture(200, 400).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The content URI yields a 200x400 PNG, so the gallery pick reads a real picture through
        // the resolver.
        shadowOf(screen.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(screen).receiveResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                Activity.RESULT_OK, new Intent().setData(photo));
        app.settle();
        // A second upload gives a new URL, and the served picture is again cropped to 300 tall.
        assertFalse(first.equals(App.getInstance().getUserInfo().getImg()));
        assertEquals(300, servedAvatar().getHeight());
    }
}
