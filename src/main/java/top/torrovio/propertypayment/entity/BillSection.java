package top.torrovio.propertypayment.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A header row (carrying the section title) or a month row, both with the bill type of their
 * section.
 */
public class BillSection extends SectionEntity<BillEntity> {

    private int billType;

    public BillSection(boolean isHeader, String header, int billType) {
        super(isHeader, header);
        this.billType = billType;
    }

    public BillSection(BillEntity billEntity, int billType) {
        super(billEntity);
        this.billType = billType;
    }

    public int getBillType() {
        return billType;
    }
}
