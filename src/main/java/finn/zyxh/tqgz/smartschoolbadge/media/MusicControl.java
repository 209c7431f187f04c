/*
 * Wraps one shared Android MediaPlayer that plays audio files packaged in the app's assets on the
 * music stream. Callers get the instance, call prepare with an asset name, then play or pause.
 * stop releases the player and clears the field, and the next prepare builds a new player.
 * getAlarmAssets scans the assets root for one fixed file name.
 */
package finn.zyxh.tqgz.smartschoolbadge.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class MusicControl implements MediaPlayer.OnCompletionListener{

    private Context mContext;
    /**
     * Created lazily and kept for the life of the process, holding the Context from the first
     * call; context arguments to later calls are ignored.
     */
    private static MusicControl musicControl;
    private MediaPlayer mMediaPlayer;

    private MusicControl(Context context) {
        this.mContext= context;
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnCompletionListener(this);
    }

    public static MusicControl getIntance(Context context){
        if(musicControl==null){
            synchronized (MusicControl.class){
                // The second null check inside the lock stops two threads that both passed the
                // first check from each building an instance.
                if(musicControl==null){
                    musicControl=new MusicControl(context);
                }
            }
        }
        return musicControl;
    }

    public boolean prepare(String audioName) {
        try{
            // The field is null after stop, so the player is rebuilt with the same stream type and
            // completion listener.
            if(mMediaPlayer==null){
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mMediaPlayer.setOnCompletionListener(this);
            }
            // reset returns the player to the idle state, so setDataSource is accepted even after
            // an earlier track.
            mMediaPlayer.reset();
            //assets中的音频文件
            AssetFileDescriptor fileDescriptor = mContext.getAssets().openFd(audioName);
            try {
                // The offset and length pick this file's region out of the asset container; the
                // descriptor is closed in the finally block whether or not this succeeds.
                mMediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            } finally {
                fileDescriptor.close();
            }
            mMediaPlayer.prepare();
            return true;
        }catch (Exception e){
            return false;
        }
    }

    public void play(){
        if(null!=mMediaPlayer
                &&!mMediaPlayer.isPlaying()){
            mMediaPlayer.start();
            mMediaPlayer.setVolume(1,1);
        }
    }

    public void pause(){
        if(null!=mMediaPlayer){
            mMediaPlayer.pause();
        }
    }

    public void stop(){
        if(null!=mMediaPlayer){
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public String getAlarmAssets(final Context context) {
        // Returns an empty string when the file is absent and null when listing the assets fails.
        String zipName="";
        AssetManager assets = context.getAssets();
        try {
            String[] files = assets.list("");
            for (int i = 0; i < files.length; i++) {
                String s = files[i];
                if (s.equals("TAX_YP_01.wav")) {
                    zipName=files[i];
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return zipName;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

    }

}
