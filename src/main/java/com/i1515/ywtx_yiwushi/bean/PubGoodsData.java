/*
 * Holds one goods listing being published: title, text, price settings and lists of pictures,
 * addresses, classes, specifications, needs and videos, each list item being one of the nested
 * classes below. The object and most nested classes implement Serializable, so the whole form can
 * be passed along as a single value. Every field is reached through plain getters and setters with
 * no validation and no copying. The picture and video items pair their path strings with boolean
 * status flags, which only callers change.
 */
package com.i1515.ywtx_yiwushi.bean;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * 发布商品的构造类
 */

public class PubGoodsData implements Serializable {
    private List<VideosUploadBean> videosUploadList;
    private String title;
    private String context;
    private String changeNumber;
    private List<PicPutBeen> picPutList;
    private List<AddressBeen> addressList;
    private List<ClassBeen> classList;
    private List<StandardBeen> standardList;
    private List<NeedBeen> needList;
    /**
     * Both price settings are free-form strings; nothing here checks or parses them.
     */
    private String priceWay;
    private String priceXZ;
    /**
     * Leaves every field null, so each getter returns null until its setter has been called.
     */
    public PubGoodsData() {
    }

    /**
     * Takes priceXZ before priceWay and both before changeNumber, which differs from the field
     * order; the first five parameters are all Strings, so a swapped argument still compiles. The
     * lists are stored as given, so later changes the caller makes to them show through this
     * object, and videosUploadList is not set here and stays null.
     */
    public PubGoodsData(String title, String context,String priceXZ, String priceWay, String changeNumber, List<PicPutBeen> picPutList, List<AddressBeen> addressList, List<ClassBeen> classList, List<StandardBeen> standardList, List<NeedBeen> needList) {
        this.title = title;
        this.context = context;
        this.priceXZ = priceXZ;
        this.priceWay = priceWay;
        this.changeNumber = changeNumber;
        this.picPutList = picPutList;
        this.addressList = addressList;
        this.classList = classList;
        this.standardList = standardList;
        this.needList = needList;
    }

    public String getPriceXZ() {
        return priceXZ;
    }

    public void setPriceXZ(String priceXZ) {
        this.priceXZ = priceXZ;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through the result change this
     * object; the same holds for every list getter in this class.
     */
    public List<NeedBeen> getNeedList() {
        return needList;
    }

    public void setNeedList(List<NeedBeen> needList) {
        this.needList = needList;
    }

    public List<StandardBeen> getStandardList() {
        return standardList;
    }

    public void setStandardList(List<StandardBeen> standardList) {
        this.standardList = standardList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getPriceWay() {
        return priceWay;
    }

    public void setPriceWay(String priceWay) {
        this.priceWay = priceWay;
    }

    public String getChangeNumber() {
        return changeNumber;
    }

    public void setChangeNumber(String changeNumber) {
        this.changeNumber = changeNumber;
    }

    public List<PicPutBeen> getPicPutList() {
        return picPutList;
    }

    public void setPicPutList(List<PicPutBeen> picPutList) {
        this.picPutList = picPutList;
    }

    public List<AddressBeen> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<AddressBeen> addressList) {
        this.addressList = addressList;
    }

    public List<ClassBeen> getClassList() {
        return classList;
    }

    public void setClassList(List<ClassBeen> classList) {
        this.classList = classList;
    }

    /**
     * One picture entry: two strings, pic and picPath, plus four independent boolean flags that
     * the no-arg constructor leaves false. Nothing here ties the flags together, so a combination
     * such as isSucceed and iswaite both being true is not prevented.
     */
    public static class PicPutBeen implements Serializable {
        private boolean type;
        private boolean isSucceed;
        private boolean iswaite;
        private String pic;
        private String picPath;
        private boolean isCommite;

        public PicPutBeen() {
        }

        /**
         * Parameter order mixes types and differs from the field order: type and isSucceed, then
         * pic, then iswaite, then picPath, then isCommite; passing two booleans in the wrong slots
         * still compiles.
         */
        public PicPutBeen(boolean type, boolean isSucceed, String pic, boolean iswaite, String picPath, boolean isCommite) {
            this.type = type;
            this.isSucceed = isSucceed;
            this.iswaite = iswaite;
            this.pic = pic;
            this.picPath = picPath;
            this.isCommite = isCommite;
        }

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        /**
         * Accessor names differ from flag to flag (isCommite with setIsCommite, iswaite with
         * setIswaite, isType with setType), so search for both names when renaming a flag.
         */
        public boolean isCommite() {
            return isCommite;
        }

        public void setIsCommite(boolean isCommite) {
            this.isCommite = isCommite;
        }

        public boolean iswaite() {
            return iswaite;
        }

        public void setIswaite(boolean iswaite) {
            this.iswaite = iswaite;
        }

        public boolean isSucceed() {
            return isSucceed;
        }

        public void setIsSucceed(boolean isSucceed) {
            this.isSucceed = isSucceed;
        }

        public boolean isType() {
            return type;
        }

        public void setType(boolean type) {
            this.type = type;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    /**
     * An id and name pair with only the two-argument constructor, so every instance starts with
     * both values exactly as passed, null included.
     */
    public static class AddressBeen implements Serializable {
        private String id;
        private String name;

        public AddressBeen(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Same id and name shape as AddressBeen but a separate type, so the class list and the address
     * list cannot be mixed up at compile time.
     */
    public static class ClassBeen implements Serializable {
        private String id;
        private String name;

        public ClassBeen(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One specification row; stock and price are kept as strings, so no numeric range or format is
     * checked here, and any arithmetic on them needs parsing first.
     */
    public static class StandardBeen implements Serializable {
        private String stock;//库存
        private String specification;//规格
        private String price;//价格

        public StandardBeen(String stock, String specification, String price) {
            this.stock = stock;
            this.specification = specification;
            this.price = price;
        }


        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * Pairs a demandId with a demandName; like the other pair classes it has no no-arg
     * constructor.
     */
    public static class NeedBeen implements Serializable {
        private String demandId;
        private String demandName;

        public NeedBeen(String demandId, String demandName) {
            this.demandId = demandId;
            this.demandName = demandName;
        }

        public String getDemandId() {
            return demandId;
        }

        public void setDemandId(String demandId) {
            this.demandId = demandId;
        }

        public String getDemandName() {
            return demandName;
        }

        public void setDemandName(String demandName) {
            this.demandName = demandName;
        }
    }

    /**
     * One video entry holding a File, local and remote path and thumbnail strings, and three
     * flags. Unlike the other nested classes it does not implement Serializable, so Java
     * serialization of a PubGoodsData succeeds only while videosUploadList holds no element.
     */
    public static class VideosUploadBean {
        private boolean isSucceed;
        private String videoPath;
        private File file;
        private String picVideo;//本地   远程连接的时候不用改
        private boolean isCommit;
        private boolean isUploading;//是否正在上传
        private String remotePicVideo;//视频缩略图远程连接
        private String remoteVideoPath;//视频远程连接

        public String getRemoteVideoPath() {
            return remoteVideoPath;
        }

        public void setRemoteVideoPath(String remoteVideoPath) {
            this.remoteVideoPath = remoteVideoPath;
        }

        public File getFile() {
            return file;
        }

        public void setFile(File file) {
            this.file = file;
        }

        public String getRemotePicVideo() {
            return remotePicVideo;
        }

        public void setRemotePicVideo(String remotePicVideo) {
            this.remotePicVideo = remotePicVideo;
        }

        /**
         * Leaves all strings and the File null and all three flags false.
         */
        public VideosUploadBean() {
        }

        /**
         * Parameter order differs from the field order: file comes before videoPath, and the two
         * remote strings come last, remotePicVideo before remoteVideoPath; both are Strings, so
         * swapping them still compiles.
         */
        public VideosUploadBean(boolean isSucceed, File file, String videoPath, String picVideo, boolean isCommit, boolean isUploading, String remotePicVideo, String remoteVideoPath) {
            this.isSucceed = isSucceed;
            this.videoPath = videoPath;
            this.file = file;
            this.picVideo = picVideo;
            this.isCommit = isCommit;
            this.isUploading = isUploading;
            this.remotePicVideo = remotePicVideo;
            this.remoteVideoPath = remoteVideoPath;
        }

        public boolean isSucceed() {
            return isSucceed;
        }

        /**
         * Unlike PicPutBeen, the flag setters here drop the "is" prefix (setSucceed, setUploading,
         * setCommit).
         */
        public void setSucceed(boolean succeed) {
            isSucceed = succeed;
        }

        public boolean isUploading() {
            return isUploading;
        }

        public void setUploading(boolean uploading) {
            isUploading = uploading;
        }

        public boolean isCommit() {
            return isCommit;
        }

        public void setCommit(boolean commit) {
            isCommit = commit;
        }

        public String getPicVideo() {
            return picVideo;
        }

        public void setPicVideo(String picVideo) {
            this.picVideo = picVideo;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }
    }
}
