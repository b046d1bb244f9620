package com.brivazo.transformer.hub;

import com.brivazo.transformersdk.Stage.StageData;
import com.brivazo.transformersdk.data.EditedImageData;

import java.util.List;

/**
 * 可编辑图片
 *      获取编辑后的图片数据
 *      获取重新编辑的坐标
 *      是否带有商品
 */
public interface IEditor {

    /**
     * 获取编辑后的图片数据
     * @return 图片数据
     */
    List<EditedImageData> getEditedData();

    /**
     * 保存已经编辑的图片数据
     * @param list 更新后的已编辑图片数据
     */
    void saveEditedData(List<EditedImageData> list);

    /**
     * 将IPicker中的图片转化为编辑数据
     * @param picker picker
     */
    void convertIPicker(IPicker picker);

    /**
     * 将stageData合并到编辑数据中
     * @param data stageData
     */
    void mix(StageData data);

    /**
     * 是否带有商品
     * @return 是否带有商品
     */
    boolean isGoods();

    /**
     * @return index of the image need to reedit
     */
    int getReeditIndex();

    /**
     * 设置需要重新编辑的图片的index
     * @param selectIndex 所选择图片的index
     */
    void setReeditIndex(int selectIndex);

}
