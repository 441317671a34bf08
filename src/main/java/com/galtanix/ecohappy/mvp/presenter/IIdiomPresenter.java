/*
 * Runs an idiom fill-in game. It copies a bundled database file into place, builds a 16-cell board
 * (four rows of four) from one idiom or from two crossing idioms, and hands the view the cells
 * plus an option list that holds the missing character. loadTaskDetail must run first, to load
 * today's counters from QGd and create taskDetail. onCharSelected checks a tap against answerChar,
 * and one second later answerIdiom persists the counters, draws the next board and tracks a streak
 * of correct answers that can open IdiomRedBagActivity. blankIndex, answerChar and insertIndex
 * carry state from board building to answer checking.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.galtanix.ecohappy.bean.request.ReportUserBehaviorRequest;
import com.galtanix.ecohappy.bean.response.CoinLayoutParams;
import com.galtanix.ecohappy.bean.response.Idiom;
import com.galtanix.ecohappy.bean.response.IdiomTaskDetail;
import com.galtanix.ecohappy.bean.response.IdiomToCoinResponse;
import com.galtanix.ecohappy.mvp.view.activity.IdiomRedBagActivity;
import com.evvemex.base.framework.BasePresenter;
import com.zentetec.common.utils.thread.ThreadPool;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.WpE;
import com.qq.e.comm.cfg.scda.XcA;
import com.qq.e.comm.cfg.scda.bXH;
import com.qq.e.comm.cfg.scda.crK;
import com.qq.e.comm.cfg.scda.izq;
import com.qq.e.comm.cfg.scda.lNN;
import com.qq.e.comm.cfg.scda.paq;
import com.qq.e.comm.cfg.scda.zIw;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

/**
 * Desc : 成语
 */
public class IIdiomPresenter extends BasePresenter<paq> implements lNN {
    public int remainingTimes = 0; //今日剩余次数
    public int answerTimes; //答题次数
    public int playMaxIdiomTime; //总共刷成语最大次数
    public IdiomTaskDetail taskDetail; //今日任务详情数据
    public zIw coinManager;
    /**
     * Starts at 1 and is replaced by QGd.Xt() in loadTaskDetail; answerIdiom increments it and
     * writes it back after every answer, right or wrong.
     */
    public int todayCount = 1;
    public boolean answerReady;
    /**
     * Cached by refreshCurrentCoin and sent unchanged by showCoinReward.
     */
    public int currentCoin;

    /**
     * Set only by ensureDatabaseCopied, so that loadIdiomBoard can skip the file check once the
     * copy exists.
     */
    public boolean databaseReady;
    public bXH idiomManager;

    public int blankIndex;     // 空的位置

    /**
     * The character that fills blankIndex; onCharSelected compares each tap with it, and it stays
     * null until the first board is drawn.
     */
    public String answerChar;

    /**
     * Where loadIdiomBoard inserted the answer into the options; showIdiom keeps its own position
     * in a local, so after a single-idiom board this still holds the value from the last crossing
     * board.
     */
    public int insertIndex;

    /**
     * Both managers are fetched once, from bXH.xs with the context and from zIw.XR, and every
     * method below shares them.
     */
    public IIdiomPresenter(Context mContext) {
        super(mContext);

        idiomManager = bXH.xs(mContext);

        coinManager = zIw.XR();
    }

    /**
     * A zero or negative playMaxIdiomTime falls back to 100, so setPlayMaxIdiomTime only takes
     * effect if it is called before this method.
     */
    public void loadTaskDetail() {
        taskDetail = new IdiomTaskDetail();
        if (playMaxIdiomTime <= 0) {  //未设置时使用默认值
            playMaxIdiomTime = 100;
        }

        //今日答题数量
        todayCount = QGd.Xt();
        //获取答题总数
        answerTimes = QGd.zH();
        //需要刷成语次数
        remainingTimes = playMaxIdiomTime - todayCount;
        // Example: a cap of 100 with todayCount 37 leaves 63, while a todayCount of 120 gives -20,
        // which is clamped to 0 so the view never gets a negative count.
        if (remainingTimes <= 0) {
            remainingTimes = 0;
        }

        PBka.pR("DLog", "mTodayCount：" + todayCount + ",mAnswerTimes:" + answerTimes + ",playMaxIdiomTime:" + playMaxIdiomTime);
        //总任务的最大条数
        taskDetail.setCurrentCount(answerTimes);
        taskDetail.setTaskMaxCount(playMaxIdiomTime);
        getView().xs(taskDetail);
        getView().GW(remainingTimes);
    }

    /**
     * 获取我的金币数量
     */
    public int refreshCurrentCoin() {
        // Reads the balance fresh from coinManager each time; call this before showCoinReward when
        // that method should send an up-to-date value.
        currentCoin = coinManager.iL();
        return currentCoin;
    }


    /**
     * Returns false while the database is not usable (a copy may still be running) or when no
     * first idiom is found after one retry. Otherwise it returns true, even when a nested retry is
     * what drew the board.
     */
    public boolean loadIdiomBoard() {
        if (!databaseReady && !ensureDatabaseCopied()) {
            return false;
        }
        Idiom firstIdiom = idiomManager.RA();
        if (firstIdiom == null) {
            firstIdiom = idiomManager.RA(); // 如果取不到第一个词，重试
        }
        if (firstIdiom == null) {
            return false;
        }
        // pairIds is a comma list of entries of the form p1:id2:p2; an empty value gives the
        // single-word board.
        String pairIds = firstIdiom.getPairIds();
        if (TextUtils.isEmpty(pairIds)) {
            showIdiom(firstIdiom);
            return true;
        }
        String[] ids = pairIds.split(",");
        String pairId = ids[0];
        // With several partners, the entry at the index idiomManager.RA returns for the list
        // length is used; a single entry is used directly.
        if (ids.length > 1) {
            int index = idiomManager.RA(ids.length);
            pairId = ids[index];
        }
        String[] pair = pairId.split(":");
        // A malformed entry starts the whole board over with a recursive call whose result is
        // ignored.
        if (pair.length != 3) {
            loadIdiomBoard(); // 如果取不到第一个词的关联信息，重试
            return true;
        }
        String i1Pos = pair[0];
        String i2Id = pair[1];
        String i2Pos = pair[2];
        try {
            int p1 = Integer.parseInt(i1Pos);
            int id2 = Integer.parseInt(i2Id);
            int p2 = Integer.parseInt(i2Pos);
            Idiom secondIdiom = idiomManager.xs(id2);
            if (secondIdiom == null) {
                loadIdiomBoard(); // 如果取不到第二个词，重试
                return true;
            }
            // Sixteen empty strings form a 4x4 grid indexed as row*4+column; any cell not set
            // below stays blank.
            List<String> characters = new LinkedList<>();
            for (int i = 0; i < 16; i++) {
                characters.add("");
            }
            String word = firstIdiom.getWord();
            // The first word runs across row p2 and the second down column p1, so they meet at
            // cell p2*4+p1, which becomes the blank. Example: p1=2 and p2=1 give offset 4 and
            // blankIndex 6; the first word fills cells 4, 5 and 7, and the second fills 2, 10 and
            // 14.
            int offset = p2 * 4;
            for (int i = 0; i < 4; i++) {
                if (i == p1) {
                    blankIndex = i + offset;
                } else {
                    characters.set(i + offset, word.substring(i, i + 1));
                }
            }
            String secondWord = secondIdiom.getWord();
            for (int i = 0; i < 4; i++) {
                int j = i * 4 + p1;
                if (j != blankIndex) { // 第二个词的空因为与第一个词的空是同一个，所以不用显示
                    characters.set(j, secondWord.substring(i, i + 1));
                }
            }
            answerChar = firstIdiom.getWord().substring(p1, p1 + 1);
            getView().xs(characters, blankIndex);

            // idiomManager.xs receives both idiom ids and the answer, and the answer is then
            // inserted at insertIndex, which getInsertIndex exposes.
            List<String> optionals = idiomManager.xs(new int[]{firstIdiom.get_id(), id2}, answerChar);
            insertIndex = idiomManager.RA(optionals.size());
            optionals.add(insertIndex, answerChar);
            getView().RA(optionals);
        } catch (Throwable t) {
            // A non-numeric field, a word shorter than four characters or any other failure also
            // restarts the board.
            loadIdiomBoard(); // 如果数据异常，重试
        }
        return true;
    }


    public void reportUserBehavior() {
        // The response string is ignored; only the disposable is kept, through addSubscription.
        ReportUserBehaviorRequest request = new ReportUserBehaviorRequest();
        request.setUb("crazy_guess_idiom");
        PBka.xs("OKHttp","ub: " + request.getUb());
        Disposable disposable = XcA.uA()
                .xs(request)
                .compose(izq.xs())
                .compose(WpE.iL().xs())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                    }
                });
        addSubscription(disposable);

    }

    public IdiomTaskDetail getTaskDetail() {
        return taskDetail;
    }

    public int getInsertIndex() {
        return insertIndex;
    }

    public void addCoins(int addCoinAmount) {
        // A zero amount is dropped, so coinManager.RA only ever receives nonzero values.
        if (addCoinAmount == 0)
            return ;
        coinManager.RA(addCoinAmount);
    }

    public boolean isAnswerReady() {
        return answerReady;
    }

    public boolean hasPendingCoins() {
        return coinManager.Us();
    }

    /** Coins fly to the coin count only where it shows: the crK.GW() mode hides it (IdiomFragmentCk.initView). */
    public boolean shouldFlyCoins() {
        return !crK.GW();
    }

    public String getAnswerChar() {
        return answerChar;
    }

    public void setPlayMaxIdiomTime(int playMaxIdiomTime) {
        this.playMaxIdiomTime = playMaxIdiomTime;
    }

    public void resetIdioms() {
        idiomManager.xs();
    }

    /**
     * The word fills row 0, with its blank at the index idiomManager.RA picks for the word length,
     * and twelve empty cells pad the grid to 16. Because the row is 0, blankIndex is both the
     * character index and the grid cell. The loop reads four characters, so a shorter word throws
     * from substring.
     */
    public final void showIdiom(Idiom firstIdiom) {
        List<String> characters = new LinkedList<>();
        String word = firstIdiom.getWord();
        blankIndex = idiomManager.RA(word.length());
        answerChar = word.substring(blankIndex, blankIndex+1);
        for (int i = 0; i < 4; i++) {
            if (i == blankIndex) {
                characters.add("");
            } else {
                characters.add(word.substring(i, i + 1));
            }
        }
        for (int i = 0; i < 12; i++) {
            characters.add("");
        }
        getView().xs(characters, blankIndex);
        List<String> optionals = idiomManager.xs(new int[]{firstIdiom.get_id()}, answerChar);
        int correct = idiomManager.RA(optionals.size());
        optionals.add(correct, answerChar);
        getView().RA(optionals);
    }

    /**
     * Returns true at once when the file exists, after setting databaseReady and calling
     * idiomManager.kE(). Otherwise it starts a copy from assets on the io scheduler and returns
     * false; the result reaches the view later on the main thread through vo() or vx(), and no
     * board is drawn on this path.
     */
    public final boolean ensureDatabaseCopied() {
        Context context = getContext();
        final File file = context.getDatabasePath("d");
        if (file != null && file.exists() && file.isFile()) {
            databaseReady = true;
            idiomManager.kE();
            return true;
        }
        // 从assets复制数据库文件
        addSubscription(Flowable.just(file).subscribeOn(Schedulers.io()).map(new Function<File, Boolean>() {
            @Override
            public Boolean apply(File file) throws Exception {
                try {
                    Context context = getContext();
                    InputStream in = context.getAssets().open("d");
                    BufferedInputStream bin = new BufferedInputStream(in);
                    // The database path ends in the file name, so the last match is that name and
                    // idx - 1 is the separator before it; the substring is the parent directory,
                    // which is created if it is missing.
                    int idx = file.getAbsolutePath().lastIndexOf("d");
                    if (idx >= 0) {
                        int p = idx - 1;
                        if (p > 0) {
                            String path = file.getAbsolutePath().substring(0, p);
                            File dir = new File(path);
                            if (!dir.exists() || !dir.isDirectory()) {
                                dir.mkdirs();
                            }
                        }
                    }
                    FileOutputStream fout = new FileOutputStream(file);
                    BufferedOutputStream bout = new BufferedOutputStream(fout);
                    // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                    byte[] data = new byte[1024];
                    int len;
                    while ((len = bin.read(data)) != -1) {
                        bout.write(data, 0, len);
                    }
                    bout.flush();
                    bin.close();
                    bout.close();
                } catch (Throwable t) {
                    // Any failure becomes false, which the subscriber turns into
                    // databaseReady=false and vx().
                    return false;
                }
                return true;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    databaseReady = true;
                    idiomManager.kE();
                    getView().vo();
                } else {
                    databaseReady = false;
                    getView().vx();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                getView().vx();
            }
        }));
        return false;
    }

    public void onCharSelected(String character, final int position) {
        // Once remainingTimes is zero or below, the tap is refused with Ty() and Us(), and nothing
        // is recorded.
        if (remainingTimes <= 0) {
            getView().Ty();
            getView().Us();
            return ;
        }
        // A null answerChar, as before any board is drawn, makes every tap wrong. The view shows
        // the result at once, while the answer is recorded one second later on the UI thread, with
        // -1 as the position for a wrong answer.
        final boolean correct = answerChar != null && answerChar.equals(character);
        getView().xs(character, correct);
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                if (correct) {
                    answerIdiom(true, position);
                } else {
                    answerIdiom(false, -1);
                }
            }
        }, 1000L);
    }

    public final void answerIdiom(boolean answer, int position) {
        // answerTimes counts only correct answers and todayCount counts all of them; both are
        // written through QGd before remainingTimes is recomputed, this time without the clamp, so
        // it can fall below zero.
        this.answerTimes = answer ? this.answerTimes + 1 : this.answerTimes;
        this.todayCount++;
        //保存答题总次数
        QGd.aN(this.answerTimes);
        QGd.kE();

        //设置当前答题次数
        QGd.CU(this.answerTimes);
        QGd.Hm(todayCount);
        QGd.iL();

        //需要刷成语次数
        remainingTimes = playMaxIdiomTime - todayCount;
        getView().GW(remainingTimes);

        getView().dr(answerTimes);
        getView().pR(answerTimes);
        getView().xs(answerTimes, false);

        // The next board is drawn before the streak check, so it is already in place if
        // IdiomRedBagActivity opens.
        loadIdiomBoard();

        // 记录连续答对的次数，达到指定次数时发放一个红包
        int rightTimes = QGd.GW();
        if (answer) {
            rightTimes++;
            PBka.xs("answerIdiom", "answers = " + rightTimes);
            QGd.Vf(rightTimes);
        }
        final boolean getBonus = rightTimes == position;

        //todayCount ：今日已刷成语次数           remainingTimes：今日需要刷成语次数
        if (todayCount != 0 && getBonus) {
            QGd.Vf(0);
            if (!crK.GW())
                IdiomRedBagActivity.launch(getContext(), 0);
        } else if (!answer) {
            // 答错了，重置次数
            QGd.Vf(0);

            if (!crK.GW())
                IdiomRedBagActivity.launch(getContext(), 2);

        }

        getView().Us();
    }

    /**
     * 完成当前的刷词赚取金币任务
     */
    public void showCoinReward(int times) {
        // Does nothing until loadTaskDetail has created taskDetail. Otherwise it resets
        // answerTimes to 0, persists that through QGd.CU and mirrors it in taskDetail, then gives
        // the view times plus a response holding the cached currentCoin and fixed layout values:
        // multiple 1, no incentive video, page 0 and 0 active coins.
        if (taskDetail == null)
            return;
        IdiomToCoinResponse data = new IdiomToCoinResponse();
        //当前金币
        data.setCurrentCoin(currentCoin);
        //answerTimes: 刚完成刷成语的任务，所以先置0.然后清空
        this.answerTimes = 0;
        QGd.CU(answerTimes);
        taskDetail.setCurrentCount(answerTimes);
        data.setIdiomCfg(taskDetail);
        getView().xs(answerTimes, false);
        //数据参数结果
        CoinLayoutParams resultParams = new CoinLayoutParams();
        //倍数
        resultParams.setMultiple(1);
        //显示激励视频
        resultParams.setDisplayIncentiveVideo(false);
        //激活的页面
        resultParams.setActiveCoinPage(0);
        //激活的金币数
        resultParams.setActiveCoin(0);
        data.setCoinLayoutParam(resultParams);
        //回调页面
        getView().xs(times, data);
        getView().GW(remainingTimes);
    }
}
