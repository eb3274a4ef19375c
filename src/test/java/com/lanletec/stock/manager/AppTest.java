/*
 * Gives each Robolectric test a shared way to seed the app database and drive screens. addProduct
 * and addTransaction insert rows through the DAOs of the database from db(). start and next launch
 * activities and run the main looper, returnResult passes a finished screen's result back, and
 * texts gathers the visible text. Before each test, Rx io work is moved onto the calling thread.
 * After it, the scheduler hooks are reset, the static database instance is closed and cleared, and
 * the ad counter is zeroed, so no test sees another's data or counters.
 */
package com.lanletec.stock.manager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanletec.stock.manager.appBase.MyApp;
import com.lanletec.stock.manager.appBase.roomsDB.AppDataBase;
import com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel;
import com.lanletec.stock.manager.appBase.roomsDB.transaction.TransactionRowModel;
import com.lanletec.stock.manager.appBase.utils.AdConstants;
import com.lanletec.stock.manager.appBase.utils.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's tests: each test gets a fresh Application (MyApp) from Robolectric; the
 * process-wide database and the static state the app keeps are reset after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Robolectric creates a new Application for each test, and this field holds that test's
     * instance.
     */
    protected final MyApp app = (MyApp) RuntimeEnvironment.getApplication();

    /** The screens load and write on Rx's io scheduler: that work runs in line, its results still come on the main looper. */
    @Before
    public void ioInLine() {
        // Schedulers.trampoline runs each io task on the thread that subscribes, after any task
        // already running there.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetProcessState() throws Exception {
        // Removes the io handler set in ioInLine, so code run later gets Rx's own schedulers back.
        RxJavaPlugins.reset();
        // The database lives in a private static field named instance. Closing it and setting it
        // to null stops a database opened for this test's Application from carrying into the next
        // test.
        Field instance = AppDataBase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        AppDataBase db = (AppDataBase) instance.get(null);
        if (db != null) db.close();
        instance.set(null, null);
        // adCount is static, so without this it would carry from one test to the next.
        AdConstants.adCount = 0;
    }

    protected AppDataBase db() {
        return AppDataBase.getAppDatabase(app);
    }

    protected ProductRowModel addProduct(String name, String productId, double buyRate) {
        ProductRowModel product = new ProductRowModel();
        // Each row gets a new id from AppConstants.getUniqueId; the returned model can be passed
        // straight to addTransaction.
        product.setId(AppConstants.getUniqueId());
        product.setName(name);
        product.setProductId(productId);
        product.setBuyRate(buyRate);
        db().productDao().insert(product);
        return product;
    }

    protected TransactionRowModel addTransaction(ProductRowModel product, int type, double quantity, long dateInMillis) {
        TransactionRowModel transaction = new TransactionRowModel();
        transaction.setId(AppConstants.getUniqueId());
        // Links by the product's generated id, not by its productId text such as P-1.
        transaction.setProductId(product.getId());
        transaction.setType(type);
        transaction.setQuantity(quantity);
        transaction.setDateInMillis(dateInMillis);
        db().transactionDao().insert(transaction);
        return transaction;
    }

    protected static void idle() {
        // Runs the tasks due now on the main looper, so posted results and UI updates land before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume until it is visible.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts, as the system would, the next activity that `from` started, and checks its type. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails if nothing was started, or if a different class was, and names what was found in
        // the message.
        if (intent == null || intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        return start(type, intent);
    }

    /** Hands the result that `finished` set back to `launcher`, as the system does on finish. */
    protected static void returnResult(Activity launcher, Activity finished) {
        // peek first, so the started-for-result intent is taken only if there is one; with none,
        // an intent naming the finished class is used. receiveResult needs that intent to match
        // the result to its request.
        Intent started = shadowOf(launcher).peekNextStartedActivityForResult() != null
                ? shadowOf(launcher).getNextStartedActivityForResult().intent : null;
        shadowOf(launcher).receiveResult(started != null ? started : new Intent(launcher, finished.getClass()),
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** The texts shown under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view skips its whole subtree and an empty TextView adds nothing. Children are
        // walked by index, which gives depth-first order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
