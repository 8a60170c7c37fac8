/*
 * Provides a fixed set of 77 named Opcode instances, each wrapping one int value that matches the
 * number in its constant name. The class does not override equals or hashCode, so two Opcode
 * objects built with the same value are distinct and compare unequal. Code that matches opcodes
 * should therefore use these shared constants or compare the value field, never a freshly built
 * instance. The constructor is public, so nothing here prevents extra instances or duplicates of
 * an existing value.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Opcode {
    /**
     * The values are sparse: 1 to 7, 10, 16, 18 and 19 have no constant, so a search of these
     * fields by value can find nothing.
     */
    @NotNull public static final Opcode TYPE_0 = new Opcode(0);
    @NotNull public static final Opcode TYPE_8 = new Opcode(8);
    @NotNull public static final Opcode TYPE_9 = new Opcode(9);
    @NotNull public static final Opcode TYPE_11 = new Opcode(11);
    @NotNull public static final Opcode TYPE_12 = new Opcode(12);
    @NotNull public static final Opcode TYPE_13 = new Opcode(13);
    @NotNull public static final Opcode TYPE_14 = new Opcode(14);
    @NotNull public static final Opcode TYPE_15 = new Opcode(15);
    @NotNull public static final Opcode TYPE_17 = new Opcode(17);
    @NotNull public static final Opcode TYPE_20 = new Opcode(20);
    @NotNull public static final Opcode TYPE_42 = new Opcode(42);
    @NotNull public static final Opcode TYPE_43 = new Opcode(43);
    @NotNull public static final Opcode TYPE_45 = new Opcode(45);
    @NotNull public static final Opcode TYPE_47 = new Opcode(47);
    @NotNull public static final Opcode TYPE_48 = new Opcode(48);
    @NotNull public static final Opcode TYPE_54 = new Opcode(54);
    @NotNull public static final Opcode TYPE_61 = new Opcode(61);
    /**
     * TYPE_67 is declared before TYPE_64 and TYPE_66, so declaration order is not numeric order,
     * and code that walks these fields must not assume the values are sorted.
     */
    @NotNull public static final Opcode TYPE_67 = new Opcode(67);
    @NotNull public static final Opcode TYPE_64 = new Opcode(64);
    @NotNull public static final Opcode TYPE_66 = new Opcode(66);
    @NotNull public static final Opcode TYPE_68 = new Opcode(68);
    @NotNull public static final Opcode TYPE_74 = new Opcode(74);
    @NotNull public static final Opcode TYPE_75 = new Opcode(75);
    @NotNull public static final Opcode TYPE_79 = new Opcode(79);
    @NotNull public static final Opcode TYPE_81 = new Opcode(81);
    @NotNull public static final Opcode TYPE_82 = new Opcode(82);
    @NotNull public static final Opcode TYPE_83 = new Opcode(83);
    @NotNull public static final Opcode TYPE_84 = new Opcode(84);
    @NotNull public static final Opcode TYPE_85 = new Opcode(85);
    @NotNull public static final Opcode TYPE_87 = new Opcode(87);
    @NotNull public static final Opcode TYPE_88 = new Opcode(88);
    @NotNull public static final Opcode TYPE_89 = new Opcode(89);
    @NotNull public static final Opcode TYPE_90 = new Opcode(90);
    @NotNull public static final Opcode TYPE_91 = new Opcode(91);
    @NotNull public static final Opcode TYPE_93 = new Opcode(93);
    /**
     * From 95 up to 123 every value has a constant, after 93 and a missing 94.
     */
    @NotNull public static final Opcode TYPE_95 = new Opcode(95);
    @NotNull public static final Opcode TYPE_96 = new Opcode(96);
    @NotNull public static final Opcode TYPE_97 = new Opcode(97);
    @NotNull public static final Opcode TYPE_98 = new Opcode(98);
    @NotNull public static final Opcode TYPE_99 = new Opcode(99);
    @NotNull public static final Opcode TYPE_100 = new Opcode(100);
    @NotNull public static final Opcode TYPE_101 = new Opcode(101);
    @NotNull public static final Opcode TYPE_102 = new Opcode(102);
    @NotNull public static final Opcode TYPE_103 = new Opcode(103);
    @NotNull public static final Opcode TYPE_104 = new Opcode(104);
    @NotNull public static final Opcode TYPE_105 = new Opcode(105);
    @NotNull public static final Opcode TYPE_106 = new Opcode(106);
    @NotNull public static final Opcode TYPE_107 = new Opcode(107);
    @NotNull public static final Opcode TYPE_108 = new Opcode(108);
    @NotNull public static final Opcode TYPE_109 = new Opcode(109);
    @NotNull public static final Opcode TYPE_110 = new Opcode(110);
    @NotNull public static final Opcode TYPE_111 = new Opcode(111);
    @NotNull public static final Opcode TYPE_112 = new Opcode(112);
    @NotNull public static final Opcode TYPE_113 = new Opcode(113);
    @NotNull public static final Opcode TYPE_114 = new Opcode(114);
    @NotNull public static final Opcode TYPE_115 = new Opcode(115);
    @NotNull public static final Opcode TYPE_116 = new Opcode(116);
    @NotNull public static final Opcode TYPE_117 = new Opcode(117);
    @NotNull public static final Opcode TYPE_118 = new Opcode(118);
    @NotNull public static final Opcode TYPE_119 = new Opcode(119);
    @NotNull public static final Opcode TYPE_120 = new Opcode(120);
    @NotNull public static final Opcode TYPE_121 = new Opcode(121);
    @NotNull public static final Opcode TYPE_122 = new Opcode(122);
    @NotNull public static final Opcode TYPE_123 = new Opcode(123);
    /**
     * Past 123 the run breaks at 124 and 125, again at 129 to 131 and at 141, which makes 142 the
     * largest value.
     */
    @NotNull public static final Opcode TYPE_126 = new Opcode(126);
    @NotNull public static final Opcode TYPE_127 = new Opcode(127);
    @NotNull public static final Opcode TYPE_128 = new Opcode(128);
    @NotNull public static final Opcode TYPE_132 = new Opcode(132);
    @NotNull public static final Opcode TYPE_133 = new Opcode(133);
    @NotNull public static final Opcode TYPE_134 = new Opcode(134);
    @NotNull public static final Opcode TYPE_135 = new Opcode(135);
    @NotNull public static final Opcode TYPE_136 = new Opcode(136);
    @NotNull public static final Opcode TYPE_137 = new Opcode(137);
    @NotNull public static final Opcode TYPE_138 = new Opcode(138);
    @NotNull public static final Opcode TYPE_139 = new Opcode(139);
    @NotNull public static final Opcode TYPE_140 = new Opcode(140);
    @NotNull public static final Opcode TYPE_142 = new Opcode(142);
    /**
     * This is the only state. Because it is final, an instance's value never changes and the
     * shared constants can be read from any thread.
     */
    public final int value;

    /**
     * There is no range check, so any int is accepted, including negative values and values that
     * already have a constant.
     */
    public Opcode(int value) {
        this.value = value;
    }
}
