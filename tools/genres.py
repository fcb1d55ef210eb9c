#!/usr/bin/env python3
"""Generates a first version of every Android resource the code names (R.<type>.<name>).

It only adds what is missing: values are appended to the values files when no values file of
src/main/res defines the name yet, art and anims are written when no file of that name exists,
and a layout is rewritten only while it still is exactly what this script wrote (its first line
holds a hash of the rest), so layouts edited by hand are kept.

Layouts are built from the code: the classes that inflate a layout, and the ViewHolders and
ButterKnife *_ViewBinding classes that go with them, give the ids and view types it holds.

Usage: python3 tools/genres.py        (then: bash tools/resources.sh)
"""
import hashlib, os, re, struct, sys, zlib

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
RES = os.path.join(ROOT, 'src/main/res')
TYPES = 'anim array color dimen drawable id layout mipmap raw string style styleable xml'.split()


def sources():
    for d, _, files in os.walk(SRC):
        for f in sorted(files):
            if f.endswith(('.java', '.kt')):
                p = os.path.join(d, f)
                with open(p, encoding='utf-8', errors='replace') as fh:
                    yield p, fh.read()


def scan():
    """R names used by the code, by type; 'android.R.x.y' is not ours."""
    used = {t: set() for t in TYPES}
    for _, text in sources():
        for m in re.finditer(r'([\w.]*)\bR\.(\w+)\.(\w+)', text):
            if m.group(1).endswith('android.') or m.group(2) not in used:
                continue
            used[m.group(2)].add(m.group(3))
        # names looked up by string: getIdentifier("name", "type", ...)
        for name, t in re.findall(r'getIdentifier\(\s*"(\w+)"\s*,\s*"(\w+)"\s*,\s*(?!\s|"android")', text):
            used.setdefault(t, set()).add(name)
    return used


# ---------------------------------------------------------------- colours and art

def hue_rgb(name, light=False):
    """A stable, readable colour for a name: hue from its hash, mid saturation."""
    h = int(hashlib.md5(name.encode()).hexdigest()[:8], 16)
    hue, v = (h % 360) / 60.0, (0.92 if light else 0.70)
    s = 0.35 if light else 0.65
    c = v * s
    x = c * (1 - abs(hue % 2 - 1))
    r, g, b = [(c, x, 0), (x, c, 0), (0, c, x), (0, x, c), (x, 0, c), (c, 0, x)][int(hue) % 6]
    m = v - c
    return tuple(int((k + m) * 255) for k in (r, g, b))


# words in a name that say what colour it is; the state words keep pairs far apart
WORDS = [('white', (0xFF, 0xFF, 0xFF)), ('while', (0xFF, 0xFF, 0xFF)), ('black', (0x22, 0x22, 0x22)),
         ('gray', (0xC8, 0xCD, 0xD7)), ('grey', (0xC8, 0xCD, 0xD7)), ('blue', (0x40, 0x70, 0xFF)),
         ('red', (0xFF, 0x40, 0x50)), ('yellow', (0xFF, 0xD4, 0x08)), ('green', (0x00, 0xB9, 0x13))]
STATES = [('_unselect', (0xC8, 0xCD, 0xD7)), ('not_selected', (0xC8, 0xCD, 0xD7)),
          ('_nor', (0x99, 0x99, 0x99)), ('_normal', (0x99, 0x99, 0x99)),
          ('_sel', (0x40, 0x70, 0xFF)), ('select', (0x40, 0x70, 0xFF)), ('_press', (0x23, 0x29, 0x33)),
          ('_check', (0x00, 0xB9, 0x13)), ('error', (0xFF, 0x40, 0x50)), ('right', (0x00, 0xB9, 0x13))]


def art_rgb(name):
    rgb = None
    for w, c in WORDS:
        if re.search(r'(^|_)%s(_|$|\d)' % w, name) or name.endswith(w):
            rgb = c
    if rgb is None:
        for w, c in STATES:
            if w in name:
                rgb = c
                break
    if rgb is None:
        rgb = hue_rgb(name)
    if name.endswith('_night') or '_night_' in name:
        rgb = tuple(k // 3 for k in rgb)  # night variants: same hue, much darker
    return rgb


def png(rgb, size=24):
    row = b'\0' + bytes(rgb + (255,)) * size
    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(row * size)) + chunk(b'IEND', b''))


def color_value(name):
    """colorFF5040_80 -> 80% of #FF5040; white40 -> 40% white; other names: a hashed colour."""
    m = re.fullmatch(r'color([0-9A-Fa-f]{6})(?:_(\d+))?', name)
    base = {'black': '000000', 'white': 'FFFFFF'}
    n = re.fullmatch(r'(black|white)(\d*)', name)
    if m:
        rgb, pct = m.group(1).upper(), m.group(2)
    elif n:
        rgb, pct = base[n.group(1)], n.group(2) or None
    else:
        return '#%02X%02X%02X' % art_rgb(name)
    return '#' + ('%02X' % round(int(pct) * 255 / 100) if pct is not None else '') + rgb


# ---------------------------------------------------------------- values

def defined_values():
    """name -> type for everything the values files of src/main/res define."""
    out = {}
    for d in os.listdir(RES):
        if not d.startswith('values'):
            continue
        for f in os.listdir(os.path.join(RES, d)):
            text = open(os.path.join(RES, d, f), encoding='utf-8').read()
            for tag, attrs in re.findall(r'<(\w[\w-]*)\s([^>]*?)/?>', text):
                n = re.search(r'\bname="([^"]+)"', attrs)
                if not n or tag == 'attr' and ':' in n.group(1):
                    continue
                t = re.search(r'\btype="(\w+)"', attrs)
                kind = t.group(1) if tag == 'item' and t else {'declare-styleable': 'styleable'}.get(tag, tag)
                out[(kind, n.group(1))] = f
    return out


def add_values(fname, entries):
    """Appends the XML lines in entries (a list) to values/<fname>, creating it if needed."""
    if not entries:
        return
    path = os.path.join(RES, 'values', fname)
    text = open(path, encoding='utf-8').read() if os.path.exists(path) else \
        '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n</resources>\n'
    i = text.rindex('</resources>')
    text = text[:i] + ''.join('    %s\n' % e for e in entries) + text[i:]
    with open(path, 'w', encoding='utf-8') as fh:
        fh.write(text)


STYLES = {
    'Default_TextSize_Small': '<style name="Default_TextSize_Small" parent="AppTheme">'
                              '<item name="android:textSize">14sp</item></style>',
    'Default_TextSize_Middle': '<style name="Default_TextSize_Middle" parent="AppTheme">'
                               '<item name="android:textSize">16sp</item></style>',
    'Default_TextSize_Big': '<style name="Default_TextSize_Big" parent="AppTheme">'
                            '<item name="android:textSize">19sp</item></style>',
    'bottomInOutDialogStyle': '<style name="bottomInOutDialogStyle" parent="@android:style/Theme.Dialog">'
                              '<item name="android:windowNoTitle">true</item>'
                              '<item name="android:windowBackground">@android:color/transparent</item>'
                              '<item name="android:windowAnimationStyle">@style/bottomInOutAnimation</item>'
                              '</style>',
    'bottomInOutAnimation': '<style name="bottomInOutAnimation">'
                            '<item name="android:windowEnterAnimation">@anim/dialog_enter_anim</item>'
                            '<item name="android:windowExitAnimation">@anim/dialog_exit_anim</item></style>',
}

STRINGS = {'sign_content': '每天签到一次可得积分，连续签到天数越多，得到的积分越多；断签后从第一天重新计算。'}

# declare-styleable X: the code reads these by index, so the attrs stand in that order (aapt numbers
# new attrs in the order they are declared and sorts each styleable by attr number).
STYLEABLES = {
    'TitleView': ['isShowBack:boolean', 'leftImage:reference', 'leftText:string', 'leftTextColor:color',
                  'rightButtonText:string', 'rightImage:reference', 'rightText:string',
                  'rightTextColor:color', 'titleBgColor:color', 'titleViewText:string',
                  'titleViewTextColor:color'],
    'SlideSwitch': ['offColor:color', 'boldText:boolean', 'isOpen:boolean', 'showTicks:boolean',
                    'squareThumb:boolean', 'offTextColor:color', 'onColor:color', 'thumbMargin:integer',
                    'onTextColor:color', 'switchMode:integer', 'onText:string', 'offText:string',
                    'switchTextSize:dimension', 'switchThumbColor:color'],
    'RoundCornerImageView': ['radiusAll:dimension', 'radiusBottomLeft:dimension',
                             'radiusTopLeft:dimension', 'radiusBottomRight:dimension',
                             'radiusTopRight:dimension'],
    'CircleProgressView1': ['cpStartAngle:integer', 'cpBottomStrokeWidth:dimension', 'cpBottomColor:color',
                            'cpSize:dimension', 'cpMax:integer', 'cpProgress:integer',
                            'cpShowText:boolean', 'cpTextColor:color', 'cpTextSize:dimension',
                            'cpTopColor:color'],
    # WeekBar reads only index 23, the first day of the week (300 Sunday, 301 Monday)
    'NCalendar': ['ncSolarTextColor:color', 'ncLunarTextColor:color', 'ncSolarHolidayTextColor:color',
                  'ncLunarHolidayTextColor:color', 'ncSolarTermTextColor:color',
                  'ncSelectCircleColor:color', 'ncSelectCircleRadius:dimension',
                  'ncSolarTextSize:dimension', 'ncLunarTextSize:dimension', 'ncLunarDistance:dimension',
                  'ncHolidayTextSize:dimension', 'ncHolidayDistance:dimension', 'ncPointColor:color',
                  'ncPointSize:dimension', 'ncPointDistance:dimension', 'ncHintColor:color',
                  'ncHollowCircleColor:color', 'ncHollowCircleStroke:dimension',
                  'ncIsShowLunar:boolean', 'ncIsShowHoliday:boolean', 'ncCalendarHeight:dimension',
                  'ncDuration:integer', 'ncDefaultCalendar:integer', 'ncFirstDayOfWeek:integer'],
}


def write_values(used):
    have = defined_values()
    missing = lambda t, names: sorted(n for n in names if (t, n) not in have)
    add_values('ids.xml', ['<item type="id" name="%s" />' % n for n in missing('id', used['id'])])
    add_values('colors.xml', ['<color name="%s">%s</color>' % (n, color_value(n))
                              for n in missing('color', used['color'])])
    strings = [n for n in missing('string', used['string'])]
    add_values('strings.xml', ['<string name="%s">%s</string>' % (n, STRINGS.get(n, n)) for n in strings])
    styles = set(used['style']) | ({'bottomInOutAnimation'} & set(STYLES) if 'bottomInOutDialogStyle'
                                   in used['style'] else set())
    add_values('styles.xml', [STYLES.get(n, '<style name="%s" />' % n) for n in missing('style', styles)])
    add_values('attrs.xml', ['<declare-styleable name="%s">%s</declare-styleable>' % (
        n, ''.join('<attr name="%s" format="%s" />' % tuple(a.split(':')) for a in STYLEABLES.get(n, [])))
        for n in missing('styleable', used['styleable'])])
    for t in ('dimen', 'array'):
        if used[t]:
            print('not made (no rule): %s %s' % (t, sorted(used[t])), file=sys.stderr)


# ---------------------------------------------------------------- anims, art

def translate(fx, tx, fy, ty, ms=300, alpha=None):
    a = '\n    <alpha android:fromAlpha="%s" android:toAlpha="%s" android:duration="%d" />' % (alpha + (ms,)) \
        if alpha else ''
    return ('<set xmlns:android="http://schemas.android.com/apk/res/android">\n'
            '    <translate android:fromXDelta="%s" android:toXDelta="%s" android:fromYDelta="%s"'
            ' android:toYDelta="%s" android:duration="%d" />%s\n</set>\n' % (fx, tx, fy, ty, ms, a))


def fade(f, t, ms):
    return ('<alpha xmlns:android="http://schemas.android.com/apk/res/android" android:fromAlpha="%s"'
            ' android:toAlpha="%s" android:duration="%d" />\n' % (f, t, ms))


ANIMS = {
    'activity_enter_anim': translate('100%', '0', '0', '0'),       # comes in from the right
    'activity_exit_anim': translate('0', '100%', '0', '0'),        # leaves to the right
    'slide_up_in': translate('0', '0', '100%', '0'),               # rises from the bottom
    'anim_bottom_in': translate('0', '0', '100%', '0'),
    'dialog_enter_anim': translate('0', '0', '100%', '0'),
    'dialog_exit_anim': translate('0', '0', '0', '100%'),
    'anim_come_in': translate('0', '0', '100%', '0', 500),         # flipper: next line from below
    'anim_get_out': translate('0', '0', '0', '-100%', 500),        # and the old one up and away
    'dd_menu_in': translate('0', '0', '-100%', '0'),               # drop-down menu from the top
    'dd_mask_in': fade(0, 1, 300), 'dd_mask_out': fade(1, 0, 300),
    'dd_mask_in_500': fade(0, 1, 500), 'dd_mask_out_500': fade(1, 0, 500),
    'img_animation': '<rotate xmlns:android="http://schemas.android.com/apk/res/android" '
                     'android:fromDegrees="0" android:toDegrees="360" android:pivotX="50%" '
                     'android:pivotY="50%" android:duration="1000" android:repeatCount="-1" '
                     'android:interpolator="@android:anim/linear_interpolator" />\n',
}


def existing_files(kind):
    names = set()
    for d in os.listdir(RES):
        if d == kind or d.startswith(kind + '-'):
            names |= {f.split('.')[0] for f in os.listdir(os.path.join(RES, d))}
    return names


def write_file(path, data):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as fh:
        fh.write(data if isinstance(data, bytes) else data.encode('utf-8'))


def write_art(used):
    for kind in ('drawable', 'mipmap'):
        have = existing_files(kind)
        for n in sorted(used[kind] - have):
            write_file(os.path.join(RES, kind, n + '.png'), png(art_rgb(n)))
    have = existing_files('anim')
    for n in sorted(used['anim'] - have):
        write_file(os.path.join(RES, 'anim', n + '.xml'),
                   '<?xml version="1.0" encoding="utf-8"?>\n' + ANIMS.get(n, fade(0, 1, 300)))


# ---------------------------------------------------------------- layouts

MARK = '<!-- generated by tools/genres.py %s -->\n'


def stamp(body):
    return MARK % hashlib.sha1(body.encode('utf-8')).hexdigest()[:12] + body


def untouched(path):
    """True when the file is missing or still exactly what this script wrote."""
    if not os.path.exists(path):
        return True
    text = open(path, encoding='utf-8').read()
    first, _, body = text.partition('\n')
    m = re.fullmatch(r'<!-- generated by tools/genres.py (\w+) -->', first)
    return bool(m) and hashlib.sha1(body.encode('utf-8')).hexdigest()[:12] == m.group(1)


def root_only(name):
    return ('<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"\n'
            '    android:layout_width="match_parent"\n    android:layout_height="match_parent"\n'
            '    android:orientation="vertical" />\n')


def write_layouts(used, build=root_only):
    for n in sorted(used['layout']):
        path = os.path.join(RES, 'layout', n + '.xml')
        if untouched(path):
            write_file(path, stamp(build(n)))


def main():
    used = scan()
    write_values(used)
    write_art(used)
    write_layouts(used)
    for t in TYPES:
        if used[t]:
            print('%-10s %d' % (t, len(used[t])))


if __name__ == '__main__':
    main()
