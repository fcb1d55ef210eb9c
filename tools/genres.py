#!/usr/bin/env python3
"""Generates a first version of every Android resource the code names (R.<type>.<name>).

It only adds what is missing: colours, strings and styles are appended to the values files when no
values file of src/main/res defines the name yet (values/ids.xml and values/attrs.xml are all this
script's), anims and art are written when neither src/main/res nor an AAR has that name (art it
wrote itself, a one-colour PNG, may be redone), and a layout is rewritten only while it still is
exactly what this script wrote (its first line holds a hash of the rest), so edited layouts are kept.

Layouts are built from the code: the classes that inflate a layout, and the ViewHolders and
ButterKnife *_ViewBinding classes that go with them, give the ids and view types it holds.

Usage: python3 tools/genres.py        (then: bash tools/resources.sh)
"""
import glob, hashlib, os, re, struct, subprocess, sys, zipfile, zlib

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
RES = os.path.join(ROOT, 'src/main/res')
OURS = ('education.comzechengeducation', 'com.easefun.polyvsdk', 'com.easefun.polyv.livecloudclass',
        'com.easefun.polyv.livecommon')
LITERAL = re.compile(r'//[^\n]*|/\*.*?\*/|"(?:\\.|[^"\\\n])*"|\'(?:\\.|[^\'\\\n])*\'', re.S)
TYPES = 'anim array color dimen drawable id layout mipmap raw string style styleable xml'.split()


def blank(text):
    """text with comments and string literals turned to spaces (offsets and lines kept)."""
    return LITERAL.sub(lambda m: re.sub(r'[^\n]', ' ', m.group()), text)


def sources():
    for d, _, files in os.walk(SRC):
        for f in sorted(files):
            if f.endswith(('.java', '.kt')):
                p = os.path.join(d, f)
                with open(p, encoding='utf-8', errors='replace') as fh:
                    yield p, fh.read()


READS = {}
FORMATS = {'getColor': 'color', 'getColorStateList': 'color', 'getDimension': 'dimension',
           'getDimensionPixelSize': 'dimension', 'getDimensionPixelOffset': 'dimension', 'getBoolean': 'boolean',
           'getInt': 'integer', 'getInteger': 'integer', 'getFloat': 'float', 'getString': 'string',
           'getText': 'string', 'getDrawable': 'reference', 'getResourceId': 'reference'}


def scan():
    """R names used by the code, by type; 'android.R.x.y' is not ours."""
    used = {t: set() for t in TYPES}
    for _, text in sources():
        for m in re.finditer(r'([\w.]*)\bR\.(\w+)\.(\w+)', blank(text)):
            if m.group(1) and m.group(1)[:-1] not in OURS or m.group(2) not in used:
                continue                       # android.R, a library's own R
            used[m.group(2)].add(m.group(3))
        for get, name in re.findall(r'\.(get\w+)\s*\(\s*(?:[\w.]+\.)?R\.styleable\.(\w+)', text):
            READS[name] = get                  # how R.styleable.X_attr is read gives the attr format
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


# words in a name that say what colour it is
WORDS = [('white', (0xFF, 0xFF, 0xFF)), ('while', (0xFF, 0xFF, 0xFF)), ('black', (0x22, 0x22, 0x22)),
         ('gray', (0xC8, 0xCD, 0xD7)), ('grey', (0xC8, 0xCD, 0xD7)), ('blue', (0x40, 0x70, 0xFF)),
         ('red', (0xFF, 0x40, 0x50)), ('yellow', (0xFF, 0xD4, 0x08)), ('green', (0x00, 0xB9, 0x13))]


def art_rgb(name):
    """Placeholder colour: night variants a dark copy of the day one, a colour the name says, else a
    hue from the name; a state suffix keeps the hue of the rest, pale when off and strong when on."""
    if '_night' in name:
        return tuple(k // 3 for k in art_rgb(name.replace('_night', '')))
    hexed = re.search(r'(?:^|_|color)([0-9a-fA-F]{6})(?:_|$)', name)
    if hexed:
        return tuple(int(hexed.group(1)[k:k + 2], 16) for k in (0, 2, 4))
    said = [c for w, c in WORDS if re.search(r'(^|_)%s(_|\d|$)' % w, name)]
    if said:
        pct = re.search(r'_(\d{1,2})_\d+$', name)  # bg_red_10_2: the colour at 10% over white
        return tuple(255 - (255 - k) * int(pct.group(1)) // 100 for k in said[-1]) if pct else said[-1]
    if 'option_error' in name or 'option_right' in name:
        return (0xFF, 0x40, 0x50) if 'error' in name else (0x00, 0xB9, 0x13)
    off = re.search(r'_(nor|normal|unselect(ed)?)$|not_selected', name)
    on = re.search(r'_(sel|select(ed)?|press(ed)?|check(ed)?)$', name)
    if off or on:
        return hue_rgb(name[:(off or on).start()], light=bool(off))
    return hue_rgb(name)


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


def add_values(fname, entries, fresh=False):
    """Appends the XML lines in entries (a list) to values/<fname>; fresh: the file holds only them."""
    if not entries and not fresh:
        return
    path = os.path.join(RES, 'values', fname)
    text = open(path, encoding='utf-8').read() if os.path.exists(path) and not fresh else \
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
    add_values('colors.xml', ['<color name="%s">%s</color>' % (n, color_value(n))
                              for n in missing('color', used['color'])])
    strings = [n for n in missing('string', used['string'])]
    add_values('strings.xml', ['<string name="%s">%s</string>' % (n, STRINGS.get(n, n)) for n in strings])
    styles = set(used['style']) | ({'bottomInOutAnimation'} & set(STYLES) if 'bottomInOutDialogStyle'
                                   in used['style'] else set())
    add_values('styles.xml', [STYLES.get(n, '<style name="%s" />' % n) for n in missing('style', styles)])
    # attrs.xml is all generated: a styleable per R.styleable.X, with the attrs R.styleable.X_attr names
    groups = {n for n in used['styleable'] if not any(n.startswith(o + '_') for o in used['styleable'])}
    lines = []
    for n in sorted(g for g in groups if ('styleable', g) not in have or have[('styleable', g)] == 'attrs.xml'):
        attrs = STYLEABLES.get(n) or ['%s:%s' % (a[len(n) + 1:], FORMATS.get(READS.get(a), 'string'))
                                      for a in sorted(used['styleable']) if a.startswith(n + '_')]
        lines.append('<declare-styleable name="%s">%s</declare-styleable>' % (
            n, ''.join('<attr name="%s" format="%s" />' % tuple(a.split(':')) for a in attrs)))
    add_values('attrs.xml', lines, fresh=True)
    for t in ('dimen', 'array'):
        if used[t]:
            print('not made (no rule): %s %s' % (t, sorted(used[t])), file=sys.stderr)


# ---------------------------------------------------------------- anims, art

def translate(fx, tx, fy, ty, ms=300):
    return ('<translate xmlns:android="http://schemas.android.com/apk/res/android" android:fromXDelta="%s"'
            ' android:toXDelta="%s" android:fromYDelta="%s" android:toYDelta="%s" android:duration="%d" />\n'
            % (fx, tx, fy, ty, ms))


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
    """Names of kind that src/main/res or an unpacked AAR (target/aar/*/res) already has as files."""
    names = set()
    for res in [RES] + [os.path.join(a, 'res') for a in glob.glob(os.path.join(ROOT, 'target/aar/*'))]:
        for d in os.listdir(res) if os.path.isdir(res) else []:
            if d == kind or d.startswith(kind + '-'):
                names |= {f.split('.')[0] for f in os.listdir(os.path.join(res, d))}
    return names


def write_file(path, data):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as fh:
        fh.write(data if isinstance(data, bytes) else data.encode('utf-8'))


def plain_png(path):
    """True when path is a one-colour PNG as png() writes them, so a changed colour rule may redo it."""
    data = open(path, 'rb').read()
    if len(data) < 60 or data[12:16] != b'IHDR' or data[37:41] != b'IDAT':
        return False
    try:
        pixels = zlib.decompress(data[41:-16])
    except zlib.error:
        return False
    return data == png(tuple(pixels[1:4]), struct.unpack('>I', data[16:20])[0])


def write_art(used):
    for kind in ('drawable', 'mipmap'):
        have = existing_files(kind)
        for n in sorted(used[kind]):
            path = os.path.join(RES, kind, n + '.png')
            if n not in have or os.path.exists(path) and plain_png(path):
                write_file(path, png(art_rgb(n)))
    have = existing_files('anim')
    for n in sorted(used['anim'] - have):
        write_file(os.path.join(RES, 'anim', n + '.xml'),
                   '<?xml version="1.0" encoding="utf-8"?>\n' + ANIMS.get(n, fade(0, 1, 300)))


# ---------------------------------------------------------------- reading the code

CONCRETE = {'CompoundButton': 'CheckBox', 'AbsListView': 'ListView', 'AdapterView': 'ListView',
            'ViewGroup': 'FrameLayout', 'AbsSeekBar': 'SeekBar'}


class Src:
    """One source file: comments and literals blanked (offsets kept), imports, named classes."""

    def __init__(self, path, text):
        self.path, self.text = path, text
        self.code = blank(text)
        self.top = os.path.basename(path).split('.')[0]
        self.pkg = (re.findall(r'^\s*package\s+([\w.]+)', text, re.M) or [''])[0]
        self.imports = {i.split('.')[-1]: i for i in re.findall(r'^\s*import\s+([\w.]+)\s*;?\s*$', text, re.M)}
        self.wild = re.findall(r'^\s*import\s+([\w.]+)\.\*', text, re.M)
        stack, self.pairs = [], []
        for k, c in enumerate(self.code):
            if c == '{':
                stack.append(k)
            elif c == '}' and stack:
                self.pairs.append((stack.pop(), k))
        ends = dict(self.pairs)
        self.classes = [(m.group(1), m.end() - 1, ends.get(m.end() - 1, len(self.code)))
                        for m in re.finditer(r'(?<![\w.])(?:class|interface|enum)\s+(\w+)[^{;]*\{', self.code)]
        self.types = {}                        # field or variable name -> declared type
        for t, n in re.findall(r'(?<![\w.])([A-Z][\w.]*)(?:<[^;(){}=]*?>)?\s+(\w+)\s*[;=,)]', self.code):
            self.types.setdefault(n, t)

    def owner(self, pos):
        inside = [c for c in self.classes if c[1] < pos < c[2]]
        return max(inside, key=lambda c: c[1])[0] if inside else self.top

    def key(self, cls):
        return self.pkg, self.top, cls

    def method(self, pos):
        """The block right inside the innermost class body around pos."""
        bodies = {c[1] for c in self.classes}
        chain = sorted(p for p in self.pairs if p[0] < pos < p[1])
        found = (0, len(self.code))
        for outer, inner in zip(chain, chain[1:]):
            if outer[0] in bodies and inner[0] not in bodies:
                found = inner
        return found

    def method_name(self, pos):
        b = self.method(pos)[0]
        m = re.search(r'(\w+)\s*\((?:[^()]|\([^()]*\))*\)\s*(?:throws\s+[\w.,\s]+)?$', self.code[max(0, b - 400):b])
        return m.group(1) if m else None

    def statement(self, pos):
        a = max(self.code.rfind(c, 0, pos) for c in ';{}') + 1
        b = self.code.find(';', pos)
        return self.code[a:pos], self.code[pos:b if b > 0 else len(self.code)]


def read_sites(s):
    """Where s names a layout: who inflates it, into which variable, for which holder class."""
    sites = []
    for m in re.finditer(r'(?<!android\.)\bR\s*\.\s*layout\s*\.\s*(\w+)', s.code):
        pos = m.start()
        before, after = s.statement(pos)
        site = dict(layout=m.group(1), src=s, key=s.key(s.owner(pos)), pos=pos, var=None, root=None,
                    holder=None, level=1, screen='setContentView' in before)
        v = re.search(r'(\w+)\s*=(?!=)\s*(?:\(\s*([\w.]+)\s*\)\s*)?(?:[^=]|[=!<>]=)*$', before)
        if v and not re.search(r'\bnew\s+\w', before[v.end(1):]):
            site['var'], site['root'] = v.group(1), v.group(2)
            site['local'] = bool(re.search(r'[\w>]\s+%s\s*=' % v.group(1), before))
        flat = before
        while re.search(r'\([^()]*\)', flat):
            flat = re.sub(r'\([^()]*\)', '', flat)   # drop closed (...) groups: new H(inflater.inflate(
        h = re.search(r'\bnew\s+([\w.]+)\s*\([^()]*(?:\([^()]*)*$', flat)
        if h:
            site['holder'] = h.group(1).split('.')[-1]
        # how surely this is the class's own view: 3 its content (setContentView, onCreateView,
        # ButterKnife.bind(this, v), inflated into this), 2 returned or added, 1 only inflated
        call = r'(?:^|[^\w.]|\bthis\s*\.\s*)'
        if re.search(call + r'(addView|super)\s*\(\s*(?:[\w.]+\s*\(\s*)*$|^\s*return\b', flat):
            site['level'] = 2
        if re.search(call + r'setContentView\s*\(\s*(?:[\w.]+\s*\(\s*)*$', flat) or \
                s.method_name(pos) == 'onCreateView' or re.match(r'\w+\s*,\s*this\s*[,)]', after[m.end() - pos - len(m.group(1)):]):
            site['level'] = 3
        if site['var']:
            rest = s.code[pos:s.method(pos)[1]]
            var = re.escape(site['var'])
            h = re.search(r'\bnew\s+([\w.]+)\s*\(\s*%s\s*[,)]' % var, rest)
            if h and not site['holder']:
                site['holder'] = h.group(1).split('.')[-1]
            if re.search(r'\bbind\s*\(\s*this\s*,\s*%s\b|%ssetContentView\s*\(\s*%s\b' % (var, call, var), rest):
                site['level'] = 3
            elif re.search(r'%saddView\s*\(\s*%s\b|\breturn\s+%s\b' % (call, var, var), rest):
                site['level'] = max(site['level'], 2)
            c = re.search(r'\(\s*\(\s*([A-Z][\w.]*)\s*\)\s*%s\s*\)' % var, rest)
            site['root'] = site['root'] or (c and c.group(1))
            site['root_id'] = bool(re.search(r'\b%s\s*\.\s*getId\s*\(' % var, rest))   # setTag(v.getId(), x)
        sites.append(site)
    return sites


def read_refs(s):
    """Each R.id.x in s with what the code around it says: qualifier, view type, field, parent."""
    vb = re.match(r'(?:(\w+)\$)?(\w+)_ViewBinding$', s.top)
    decl = dict((v, p) for p, v in re.findall(r'(\w+)\.LayoutParams\s+(\w+)\s*=', s.code))
    s.parents = parents = {}                   # field -> the LayoutParams class its parent must have
    for p, x in re.findall(r'\(\s*(\w+)\.LayoutParams\s*\)\s*([\w.]+?)\s*\.\s*getLayoutParams', s.code) + \
            re.findall(r'new\s+(\w+)\.LayoutParams\s*\(\s*([\w.]+?)\s*\.\s*getLayoutParams', s.code) + \
            [(decl[v], x) for x, v in re.findall(r'([\w.]+?)\s*\.\s*setLayoutParams\s*\(\s*(\w+)\s*\)', s.code)
             if v in decl]:
        if p not in ('LinearLayout', 'ViewGroup', 'WindowManager'):
            parents[x.split('.')[-1]] = p
    refs = []
    ids = list(re.finditer(r'(?<!android\.)\bR\s*\.\s*id\s*\.\s*(\w+)', s.code))
    for k, m in enumerate(ids):
        pos, rid = m.start(), m.group(1)
        before, after = s.statement(pos)
        after = after[len(m.group()):]
        seg = s.code[pos:ids[k + 1].start() if k + 1 < len(ids) else len(s.code)]
        key = (s.pkg, vb.group(1) or vb.group(2), vb.group(2)) if vb else s.key(s.owner(pos))
        ref = dict(id=rid, src=s, key=key, pos=pos, qual=None, type=None, field=None, parent=None, inside=None,
                   tag=bool(re.search(r'(setTag|getTag)\s*\(\s*$', before)),
                   text=bool(re.match(r'\s*\)\s*\)\s*\.\s*(setText|append)\b', after)))   # ((T) findViewById(x)).setText
        q = re.search(r'([\w)]+)\s*\.\s*(findViewById\s*(?:<\s*([\w.]+)\s*>)?|setTextViewText|setImageView\w+)'
                      r'\s*\(\s*$', before)
        if q:
            ref['qual'], ref['type'] = q.group(1), q.group(3)
        t = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*(?:[\w.]|\(\s*\))*(?:findViewById|findRequiredView)\s*\(\s*$', before)
        if not t and re.search(r'(AsType|castView)\s*\([^()]*$', before):
            t = re.match(r'[^;()]*,\s*([A-Z][\w.]*)\.class\s*\)', after)
        if t:
            ref['type'] = ref['type'] or t.group(1)
        b = re.match(r'\s*\)\s*((?:(?:public|private|protected|static|final|@\w+)\s+)*)([A-Z][\w.]*)(?:<[^>]*>)?\s+(\w+)',
                     after) if re.search(r'@BindViews?\s*\(\s*$', before) else None
        f = re.search(r'(\w+)\s*=\s*[^=;]*$', before)
        if b:
            ref['type'], ref['field'] = b.group(2), b.group(3)
        elif f and re.search(r'(find\w*View\w*|castView)\s*(<[^>]*>)?\s*\([^()]*$', before):
            ref['field'] = f.group(1)
            d = re.search(r'([A-Z][\w.]*)\s+%s\s*=\s*[^=;]*$' % f.group(1), before)
            ref['type'] = ref['type'] or (d.group(1) if d else s.types.get(f.group(1)))
        if re.search(r'setTextViewText\s*\(\s*$', before) or \
                re.search(r'\(\s*\(\s*TextView\s*\)\s*\w+\s*\)\s*\.\s*addTextChangedListener', seg):
            ref['type'] = ref['type'] or 'TextView'
        g = re.search(r'(\w+)\s*\.\s*getCheckedRadioButtonId\s*\(\s*\)\s*[!=]=\s*$', before)
        if g:                                  # a RadioButton of the RadioGroup bound to that field
            ref['type'], ref['inside'] = 'RadioButton', g.group(1)
        if re.search(r'setImageView\w+\s*\(\s*$', before):
            ref['type'] = 'ImageView'
        if re.search(r'@OnTextChanged\s*\(\s*\{?[^)]*$', before):
            ref['type'] = ref['type'] or 'EditText'
        if re.search(r'\.\s*(add|replace|findFragmentById)\s*\(\s*$', before):
            ref['type'] = ref['type'] or 'FrameLayout'
        if re.search(r'\b\w*[cC]onstraintSet\s*\.\s*(connect|setMargin)\s*\(', before):
            ref['parent'] = 'ConstraintLayout'
        refs.append(ref)
    return refs


# ---------------------------------------------------------------- class names

class Classes:
    """Every class the layouts may name: the tree, the stubs and the library jars."""

    def __init__(self, srcs):
        self.own = {}                          # fqn -> is abstract or an interface
        stub_srcs = []
        for d, _, files in os.walk(os.path.join(ROOT, 'stubs')):
            for f in files:
                if f.endswith('.java'):
                    stub_srcs.append(Src(os.path.join(d, f), open(os.path.join(d, f), encoding='utf-8').read()))
        for s in list(srcs) + stub_srcs:
            for name, _, _ in s.classes:
                fqn = s.pkg + '.' + (name if name == s.top else s.top + '$' + name)
                self.own[fqn] = bool(re.search(r'(abstract\s+(\w+\s+)*class|interface)\s+%s\b' % name, s.code))
        self.lib = set()
        cp = open(os.path.join(ROOT, 'target/classpath.txt')).read().strip().split(':')
        for jar in cp:
            if jar.endswith('.jar') and os.path.exists(jar):
                self.lib |= {n[:-6].replace('/', '.') for n in zipfile.ZipFile(jar).namelist() if n.endswith('.class')}
        top = os.path.join(ROOT, 'target/classes')
        for d, _, files in os.walk(top):
            pkg = os.path.relpath(d, top).replace(os.sep, '.')
            self.lib |= {pkg + '.' + f[:-6] for f in files if f.endswith('.class')}
        self.cp = ':'.join(cp + [top])
        self.abstract_lib = {}

    def known(self, fqn):
        return fqn in self.own or fqn in self.lib

    def resolve(self, name, s):
        """A type name as written in s -> the class's binary name, or None."""
        if not name:
            return None
        first, _, rest = name.partition('.')
        if first[0].islower():
            return name if self.known(name) else None
        if rest:
            outer = self.resolve(first, s)
            return outer + '$' + rest.replace('.', '$') if outer else None
        cands = [s.imports.get(name), s.pkg + '.' + name, s.pkg + '.' + s.top + '$' + name] + \
            [w + '.' + name for w in s.wild] + ['android.widget.' + name, 'android.view.' + name,
                                                'android.webkit.' + name]
        for c in cands:
            if c and self.known(c):
                return c
        return s.imports.get(name)             # imported, still being written (own class or stand-in)

    def concrete(self, fqn):
        if fqn in self.own:
            return not self.own[fqn]
        if fqn not in self.abstract_lib:
            out = subprocess.run(['javap', '-cp', self.cp, fqn], capture_output=True, text=True).stdout
            self.abstract_lib[fqn] = bool(re.search(r'(abstract class|interface) ' + re.escape(fqn.replace('$', '.')), out))
        return not self.abstract_lib[fqn]


# ---------------------------------------------------------------- layouts

def plan(srcs, used_layouts):
    """layout -> dict(views={id: [refs]}, root=type, screen=bool)."""
    sites, refs = [], []
    for s in srcs:
        sites += read_sites(s)
        refs += read_refs(s)
    keys = {}                                  # simple class name -> class keys
    for s in srcs:
        for name, _, _ in s.classes:
            keys.setdefault(name, []).append(s.key(name))
    layouts = {}                               # class key -> layouts its own views are in
    for st in sites:
        if st['holder']:
            k = st['src'].key(st['holder'])
            cands = [k] if k in keys.get(st['holder'], []) else \
                [c for c in keys.get(st['holder'], []) if c[1] == c[2] and
                 (c[0] == st['src'].pkg or st['src'].imports.get(st['holder']) == c[0] + '.' + c[1])]
            if cands:
                st['holder_key'] = cands[0]
    for st in sites:
        if st.get('holder_key'):
            layouts.setdefault(st['holder_key'], set()).add(st['layout'])
            # ((TextView) holder.itemView): the item layout is that view itself
            c = re.search(r'\(\s*\(\s*([A-Z][\w.]*)\s*\)\s*\w+\s*\.\s*itemView\s*\)', st['src'].code)
            if c and len({x['layout'] for x in sites if x['src'] is st['src']}) == 1:
                st['root'] = st['root'] or c.group(1)
    for k in {st['key'] for st in sites}:
        own = [st for st in sites if st['key'] == k and not st.get('holder_key')]
        top = max([st['level'] for st in own] or [0])
        layouts.setdefault(k, set()).update(st['layout'] for st in own if st['level'] == top)
    out = {n: dict(views={}, root=None, screen=n.startswith(('activity_', 'fragment_'))) for n in used_layouts}
    for st in sites:
        if st['layout'] in out:
            out[st['layout']]['screen'] |= st['screen']
            out[st['layout']]['root'] = out[st['layout']]['root'] or st['root']
            out[st['layout']]['root_id'] = out[st['layout']].get('root_id') or st.get('root_id')
            out[st['layout']].setdefault('src', st['src'])
    tops = {(s.pkg, s.top): s for s in srcs}
    for r in refs:                             # bindings of classes not written yet: layout by name
        k = r['key']
        if r['src'].top.endswith('_ViewBinding') and k[:2] not in tops and not layouts.get(k):
            kind = re.search(r'(Activity|Fragment|Dialog)$', k[2])
            if kind:
                name = kind.group(1).lower() + '_' + re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', k[2][:kind.start()]).lower()
                layouts[k] = {name}
                out.setdefault(name, dict(views={}, root=None, screen=True, guessed=k))
    for r in refs:
        owner = tops.get(r['key'][:2], r['src'])
        r['parent'] = r['parent'] or owner.parents.get(r['field'])
        r['code'] = owner.code if owner is r['src'] else owner.code + r['src'].code
        if r['tag']:
            continue
        s, where = r['src'], None
        if r['qual']:
            same = [st for st in sites if st['key'] == r['key'] and st['var'] == r['qual']]
            near = [st for st in same if st['pos'] < r['pos'] and s.method(st['pos']) == s.method(r['pos'])]
            same = near or [st for st in same if not st['local']]   # a local variable counts in its method
            where = {same[-1]['layout']} if same else None
        if not where:
            where = layouts.get(r['key']) or layouts.get(r['key'][:2] + (r['key'][1],))
        for n in where or ():
            if n in out:
                out[n]['views'].setdefault(r['id'], []).append(r)
    return out


def label(rid):
    words = [w for w in re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', rid).lower().split('_')
             if w and w not in ('m', 'tv', 'btn', 'bt', 'rb', 'cb', 'text', 'txt', 'textview', 'button')]
    return ' '.join(words) or rid


def tag_of(fqn):
    for p in ('android.widget.', 'android.view.', 'android.webkit.'):
        if fqn.startswith(p) and '.' not in fqn[len(p):]:
            return fqn[len(p):]
    return fqn


def view_xml(classes, rid, rs, pad, kids=''):
    votes = {}
    for r in rs:
        fqn = classes.resolve(r['type'], r['src'])
        if fqn and fqn != 'android.view.View':
            if not classes.concrete(fqn):
                short = fqn.split('.')[-1]
                fqn = 'android.widget.' + CONCRETE[short] if short in CONCRETE else 'android.view.View'
            votes[fqn] = votes.get(fqn, 0) + 1
    fqn = max(votes, key=votes.get) if votes else 'android.view.View'
    tag = tag_of(fqn)
    short = tag.split('.')[-1].split('$')[-1]
    w, h = 'match_parent', 'wrap_content'
    if short.endswith('ImageView') or short in ('ImageButton', 'LottieAnimationView'):
        w = h = '24dp'
    elif short == 'View':
        h = '24dp'
    text = ''
    if re.search(r'(TextView|Button|CheckBox|RadioButton)$', short) and not short.startswith('Image'):
        fields = {r['field'] for r in rs if r['field']}
        code = ''.join({id(r['code']): r['code'] for r in rs}.values())
        if not any(r['text'] for r in rs) and not any(re.search(r'\b%s\s*\.\s*(setText|append)\s*\(' % re.escape(f), code) for f in fields) and \
                not re.search(r'setText\w*\s*\(\s*(\w+\.)?R\.id\.%s\b' % rid, code):
            text = '\n%s    android:text="%s"' % (pad, label(rid))
    if '$' in tag:                             # a nested class: <view class="a.B$C">
        tag = 'view class="%s"' % tag
    end = '>\n%s%s</%s>\n' % (kids, pad, tag.split()[0]) if kids else ' />\n'
    return ('%s<%s\n%s    android:id="@+id/%s"\n%s    android:layout_width="%s"\n%s    android:layout_height="%s"%s%s'
            % (pad, tag, pad, rid, pad, w, pad, h, text, end))


def layout_xml(classes, name, info):
    root = classes.resolve(info['root'], info['src']) if info.get('src') else None
    root = tag_of(root) if root and root != 'android.view.View' else 'LinearLayout'
    head = '<%s xmlns:android="http://schemas.android.com/apk/res/android"\n' % root
    if info.get('root_id'):
        head += '    android:id="@+id/%s"\n' % name
    head += '    android:layout_width="match_parent"\n    android:layout_height="%s"' % (
        'match_parent' if info['screen'] else 'wrap_content')
    if root == 'LinearLayout':
        head += '\n    android:orientation="vertical"'
    views, kids = info['views'], {}            # kids: id -> ids that go inside that view
    by_field = {r['field']: rid for rid, rs in views.items() for r in rs if r['field']}
    for rid, rs in views.items():
        f = next((r['inside'] for r in rs if r['inside']), None)
        if by_field.get(f, rid) != rid:
            kids.setdefault(by_field[f], []).append(rid)
    inner = {k for ks in kids.values() for k in ks}
    xml = lambda rid, pad: view_xml(classes, rid, views[rid], pad,
                                    ''.join(xml(k, pad + '    ') for k in kids.get(rid, [])))
    groups = {}                                # parent class -> ids (None: straight in the root)
    for rid, rs in views.items():
        if rid in inner:
            continue
        p = next((classes.resolve(r['parent'], r['src']) for r in rs if r['parent']), None)
        groups.setdefault(None if p is None or tag_of(p) == root else p, []).append(rid)
    if not groups:
        return head + ' />\n'
    body = ''.join(xml(rid, '    ') for rid in groups.pop(None, []))
    for p, rids in groups.items():
        body += '    <%s\n        android:layout_width="match_parent"\n        android:layout_height="wrap_content">\n' \
                % tag_of(p)
        body += ''.join(xml(rid, '        ') for rid in rids)
        body += '    </%s>\n' % tag_of(p)
    return head + '>\n' + body + '</%s>\n' % root


MARK = '<!-- generated by tools/genres.py %s -->\n'


def stamp(body):
    return MARK % hashlib.sha1(body.encode('utf-8')).hexdigest()[:12] + body


def untouched(path):
    """True when the file is missing or still exactly what this script wrote."""
    if not os.path.exists(path):
        return True
    first, _, body = open(path, encoding='utf-8').read().partition('\n')
    m = re.fullmatch(r'<!-- generated by tools/genres.py (\w+) -->', first)
    return bool(m) and hashlib.sha1(body.encode('utf-8')).hexdigest()[:12] == m.group(1)


def write_layouts(used):
    srcs = [Src(p, t) for p, t in sources()]
    classes = Classes(srcs)
    plans = plan(srcs, used['layout'])
    kept = []
    for n in sorted(plans):
        path = os.path.join(RES, 'layout', n + '.xml')
        if untouched(path):
            write_file(path, stamp(layout_xml(classes, n, plans[n])))
        else:
            kept.append(n)
    if kept:
        print('layouts edited by hand, kept: %s' % ' '.join(kept), file=sys.stderr)
    # ids that no layout holds (tag keys, views the code makes itself) stay defined in ids.xml
    placed = set()
    for d in os.listdir(RES):
        if d.startswith('layout'):
            for f in os.listdir(os.path.join(RES, d)):
                placed |= set(re.findall(r'@\+id/(\w+)', open(os.path.join(RES, d, f), encoding='utf-8').read()))
    have = {n for (t, n), f in defined_values().items() if t == 'id' and f != 'ids.xml'}
    rest = sorted(used['id'] - placed - have)
    add_values('ids.xml', ['<item type="id" name="%s" />' % n for n in rest], fresh=True)
    return rest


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
